package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopCartView;

/** Cancels the quantity dialog, leaving the line as it was. */
final class EditDialogCancelListener implements View.OnClickListener {
    private final EditNumClickListener parent;

    EditDialogCancelListener(EditNumClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        WeShopCartView.getEditDialog(parent.adapter.cartView).cancel();
    }
}

/*
 * Closes the dialog whose button was clicked and does nothing else. The view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeShopCommentListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener{


    public DialogDismissListener(WeShopCommentListView paramWeShopCommentListView){}

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}

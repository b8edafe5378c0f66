package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2663710.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
    final RegisterView view;
    private EditText usernameInput;
    private EditText passwordInput;
    private EditText phoneInput;
    private EditText emailInput;

    RegisterClickListener(RegisterView registerView, RegActivity baseActivity, EditText editText, EditText editText2, EditText editText3, EditText editText4) {
        this.view = registerView;
        this.usernameInput = editText;
        this.passwordInput = editText2;
        this.phoneInput = editText3;
        this.emailInput = editText4;
    }

    @Override
    public final void onClick(View v) {
        String username = this.usernameInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString().trim();
        String phone = this.phoneInput.getText().toString().trim();
        String email = this.emailInput.getText().toString().trim();
        if (username != null && password != null && !username.equals("") && !password.equals("")) {
            new Thread(new RegisterRequestTask(this, username, password, phone, email)).start();
        } else this.view.activity.showPopup(this.view.activity.getString(cn.zhui.client2663710.R.string.enter_name_password));
    }
}

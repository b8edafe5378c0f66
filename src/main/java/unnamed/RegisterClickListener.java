/*
 * Click handler for the register button. It reads the four fields and trims them. If username and
 * password are both non-empty, it starts RegisterRequestTask on a new thread; otherwise it shows
 * the enter-name-and-password popup. Phone and email may be empty and are passed on unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2663710.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
    /**
     * Kept so the request task can reach the activity through view.activity.
     */
    final RegisterView view;
    private EditText usernameInput;
    private EditText passwordInput;
    private EditText phoneInput;
    private EditText emailInput;

    RegisterClickListener(RegisterView registerView, RegActivity baseActivity, EditText usernameInput, EditText passwordInput, EditText phoneInput, EditText emailInput) {
        this.view = registerView;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
    }

    @Override
    public final void onClick(View v) {
        // Trimming makes a field holding only spaces count as empty.
        String username = this.usernameInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString().trim();
        String phone = this.phoneInput.getText().toString().trim();
        String email = this.emailInput.getText().toString().trim();
        if (username != null && password != null && !username.equals("") && !password.equals("")) {
            new Thread(new RegisterRequestTask(this, username, password, phone, email)).start();
        } else this.view.activity.showPopup(this.view.activity.getString(cn.zhui.client2663710.R.string.enter_name_password));
    }
}

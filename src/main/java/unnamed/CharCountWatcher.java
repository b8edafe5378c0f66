/*
 * Keeps the ActionView's post input to at most 140 characters: after each change it writes the
 * current length plus the word-count suffix into the counter, and if the text is longer it cuts it
 * back to the first 140 characters and colours the counter red.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中EditText字数限制140 存储超出限制提示字样
 * 
 */
public final class CharCountWatcher implements TextWatcher {
	private ActionView actionView;
	private PostInputLayout holder;

	public CharCountWatcher(ActionView actionView, PostInputLayout holder) {
		this.actionView = actionView;
		this.holder = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		holder.counter.setText(holder.inputText.getText().length()
				+ actionView.getResources().getString(R.string.s_wordcount));
		// 超出140个字
		if (holder.inputText.getText().length() > 140) {
			// setText fires this watcher again; the nested call sees exactly 140 characters and
			// sets the grey colour, then the outer call resumes and sets red, so red is what
			// remains after a cut.
			holder.inputText.setText(holder.inputText.getText().subSequence(0, 140));
			holder.counter.setTextColor(0xffff0000);
		} else {
			holder.counter.setTextColor(actionView.getResources().getColor(R.color.grayish));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// 超出140个字
		if (holder.inputText.getText().length() > 140) {
			holder.inputText.getText().subSequence(0, 140);
		}
	}

}

/*
 * Text field that groups an ID card number while typing, with a space after the sixth and
 * fourteenth digits, and strips whitespace when the value is read through getIDCardText. Every
 * constructor attaches the watcher, which installs a key listener that flags the delete key. The
 * watcher's setText fires onTextChanged again, and that pass finds the text already formatted and
 * stops.
 */
package com.cytavel.userbundle.business.autonym.system.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdentificationCardEditText extends EditText
{

	public IdentificationCardEditText(Context context)
	{
		this(context,null);
	}

	public IdentificationCardEditText(Context context,
			AttributeSet attrs)
	{
		super(context, attrs);
		addTextChangedListener(new IdentificationCardTextWatcher(this));
	} 

	public IdentificationCardEditText(Context context,
			AttributeSet attrs, int defStyle)
	{
		super(context, attrs,defStyle);
		addTextChangedListener(new IdentificationCardTextWatcher(this));
	}


	/**
	 * The \s* alternative also matches empty spans, so every whitespace character is removed; null
	 * yields an empty string.
	 */
	private String replaceBlank(String str)
	{
		String dest = "";
		if (str != null)
		{
			Pattern p = Pattern.compile("\\s*|\t|\r|\n"); 
			Matcher m = p.matcher(str); 
			dest = m.replaceAll(""); 
		}
		return dest;
	}


	public String getIDCardText(){
		return replaceBlank(getText().toString());
	}


	class IdentificationCardTextWatcher implements TextWatcher{
		private IdentificationCardEditText editText;
		/**
		 * Set on delete key-down and cleared by the next onTextChanged; the listener returns false
		 * so the key still acts normally.
		 */
		private boolean mDelte;
		
		
		
		public IdentificationCardTextWatcher(IdentificationCardEditText editText) {
			this.editText = editText;
			editText.setOnKeyListener(new View.OnKeyListener() {
			
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
	                    if (keyCode == KeyEvent.KEYCODE_DEL) {
	                    	mDelte = true;
	                    }
                    }
					return false;
				}
			});
		}
		
		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s == null || s.length() == 0){
				return;
			}

			/**
			 * Delet if need when del key pressed
			 */
			if (mDelte){
				// A deletion starting at index 7 or 16 also removes the character at separator
				// index 6 or 15.
				if (start == 7 || start == 16){
					editText.getText().delete(start - 1, start);
				}
				mDelte = false;
			}
			
			StringBuilder sb = new StringBuilder();
			for(int i=0;i < s.length();i++){
				/**
				 * Skip blank
				 */
				if (i == 6 || i == 15 || s.charAt(i) != ' ')
				{
					sb.append(s.charAt(i));
					// Reaching 7 or 16 characters with a non-space last inserts a space before it,
					// so 1234567 becomes 123456 7.
					if ((sb.length() == 7 || sb.length() == 16)
							&& sb.charAt(sb.length() - 1) != ' ')
					{
						/**
						 * 在第6，15位之后添加空格
						 */
						sb.insert(sb.length() - 1, ' ');
					}
				}
			}

			if (!sb.toString().equals(s.toString())){
				// The cursor goes after the edited character or pasted text, moving past a newly
				// inserted space or back over a removed one.
				int index = start + 1;
				
				// Typing the seventh digit gives start 6 and before 0, with a space now at index
				// 6, so the cursor goes to 8.
				if (count > 1) {
					index = start + count + sb.length() - s.length();
				} else if (start < sb.length() && sb.charAt(start) == ' '){
					if (before == 0) {
						index++; 
					}else {
						index--;
					}
				} else {
					if (before == 1) {
						index--;
					}
				}

				//Set new text value
				editText.setText(sb.toString());
				editText.setSelection(Math.min(index, sb.length()));
			}

		}
	}
}

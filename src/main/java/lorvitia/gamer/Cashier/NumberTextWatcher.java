package lorvitia.gamer.Cashier;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.ParseException;

//NumberTextWatcher:
public class NumberTextWatcher implements TextWatcher {

    private EditText et;
    private static final String TAG = "NumberTextWatcher";


    private Context c;
    public NumberTextWatcher(EditText et, Context c)
    {
        this.c = c;
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // setText below would fire this watcher again. It is detached for the edit and reattached
        // at the end, even when parsing fails.
        et.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            inilen = et.getText().length();

            int cursor = et.getSelectionStart();

            String text = editable.toString();
            //replace with empty text:
            String separator = String.valueOf(Variables.deciForm.getDecimalFormatSymbols().getGroupingSeparator());
            // Grouping separators are stripped so the text is parsed as a plain number and then
            // reformatted.
            text = text.replace(separator, "");
            //number conversion to text:
            Number n = Variables.deciForm.parse(text);
            et.setText(Variables.deciForm.format(n));

            endlen = et.getText().length();
            // The cursor moves by the change in length. With space grouping, "1234" with the
            // cursor at 4 becomes "1 234", so the cursor goes to 5.
            int newCursor = cursor + (endlen - inilen);
            if (newCursor > 0 && newCursor <= et.getText().length()) {//if the shifted cursor lies within the text
                et.setSelection(newCursor);
            } else {
                et.setSelection(0); //shifted before the start
            }

        } catch (NumberFormatException nfe) {
            Variables.debugDia(c,nfe.getMessage());
        } catch (ParseException e) {
        }

        et.addTextChangedListener(this);
    }
}

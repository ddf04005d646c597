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

            int v1 = et.getSelectionStart();

            String v = editable.toString();
            //replace with empty text:
            String old = String.valueOf(Variables.deciForm.getDecimalFormatSymbols().getGroupingSeparator());
            // Grouping separators are stripped so the text is parsed as a plain number and then
            // reformatted.
            v = v.replace(old, "");
            //number conversion to text:
            Number n = Variables.deciForm.parse(v);
            et.setText(Variables.deciForm.format(n));

            endlen = et.getText().length();
            // The cursor moves by the change in length. With space grouping, "1234" with the
            // cursor at 4 becomes "1 234", so the cursor goes to 5.
            int v2 = v1 + (endlen - inilen);
            if (v2 > 0 && v2 <= et.getText().length()) {//if the shifted cursor lies within the text
                et.setSelection(v2);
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

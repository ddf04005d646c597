/*
 * Shows or hides a companion view depending on whether an EditText is empty, checked after each
 * edit. The watcher removes itself while it runs and re-adds itself at the end. Text typed into
 * the field is never changed here.
 */
package lorvitia.gamer.Cashier;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

//OtherTextWatcher:
public class OtherTextWatcher implements TextWatcher {

    private EditText et;
    private static final String TAG = "OtherTextWatcher";

    //the view to change visibility, according to the current text:
    private View v;

    public OtherTextWatcher(EditText et,View toHide)
    {
        this.et = et;
        v=toHide;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        et.removeTextChangedListener(this);

        //place-appearing logic:
        int len=et.getText().length();
        // The view is hidden only while it is VISIBLE and revealed only while it is INVISIBLE. A
        // view set to GONE is never touched, and further edits that keep the field empty or
        // non-empty make no more calls.
        if(len==0&&v.getVisibility()==View.VISIBLE)//if text is empty, make view invisible
            Variables.hideView(v,true);
        else if(len>0&&v.getVisibility()==View.INVISIBLE)
            Variables.revealView(v,true,10);

        et.addTextChangedListener(this);
    }

}

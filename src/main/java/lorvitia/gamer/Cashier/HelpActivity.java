/*
 * Shows one help topic at a time. Each topic button, each options-menu entry and the "next" button
 * call changeTo with a topic index, and changeTo fills the title, picture and body from parallel
 * resource arrays. textIds holds five titles followed by five bodies, so a topic's body sits five
 * places after its title, and imageIds holds the five pictures in the same order. The first
 * changeTo call reveals the image view, and every call hides the row of topic buttons and scrolls
 * back to the top.
 */
package lorvitia.gamer.Cashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {

    /**
     * Starts false and is set by the first changeTo call, so Variables.revealImageView runs only
     * for the first topic shown.
     */
    boolean imageResized;

    LinearLayout buttonContainer;
    Button[] buttons;
    ScrollView scr;
    TextView tv_title,tv_text;
    ImageView img;

    /**
     * Indexed by topic 0..4. Entry 0 is the blank drawable used for the description topic.
     */
    int[] imageIds;
    /**
     * Titles sit at 0..4 and bodies at 5..9, and changeTo reads index and index+5. For example,
     * topic 2 takes its title from entry 2 and its body from entry 7.
     */
    int[] textIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        imageResized=false;
        //array population:
        textIds =new int[]{
                R.string.texttitle_description,
                R.string.texttitle_settings,
                R.string.texttitle_cassa,
                R.string.texttitle_personal,
                R.string.texttitle_save,

                R.string.text_description,
                R.string.text_settings,
                R.string.text_cassa,
                R.string.text_personal,
                R.string.text_save,
        };
        imageIds =new int[]{
                R.drawable.blank,
                R.drawable.helpimg_settings,
                R.drawable.helpimg_cassa,
                R.drawable.helpimg_personal,
                R.drawable.helpimg_save,
        };
        //UI population:
        scr=findViewById(R.id.help_scroll);
        tv_title=findViewById(R.id.tv_helptitle);
        img=findViewById(R.id.image_help);
        tv_text=findViewById(R.id.tv_helptext);
        buttonContainer=findViewById(R.id.helpbutton_container);
        // The four topic buttons sit at 0..3 and the "next" button at 4. changeTo shows, hides and
        // rebinds element 4 by position, so this order matters.
        buttons=new Button[]{
                findViewById(R.id.but_help_set),
                findViewById(R.id.but_help_cas),
                findViewById(R.id.but_help_pers),
                findViewById(R.id.but_help_save),
                findViewById(R.id.help_nextbutton)
        };
        //navigation assignments
        buttons[0].setOnClickListener(new View.OnClickListener(){
            //set
            @Override
            public void onClick(View view) {
                changeTo(1);
            }
        });
        buttons[1].setOnClickListener(new View.OnClickListener(){
            //cas
            @Override
            public void onClick(View view) {
                changeTo(2);
            }
        });
        buttons[2].setOnClickListener(new View.OnClickListener(){
            //pers
            @Override
            public void onClick(View view) {
                changeTo(3);
            }
        });
        buttons[3].setOnClickListener(new View.OnClickListener(){
            //save
            @Override
            public void onClick(View view) {
                changeTo(4);
            }
        });
        // Before any topic is open, "next" goes to topic 1. changeTo replaces this listener with
        // one that goes to the topic after the current one.
        buttons[4].setOnClickListener(new View.OnClickListener(){
            //next
            @Override
            public void onClick(View view) {
                changeTo(1);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inf=getMenuInflater();
        inf.inflate(R.menu.menu_help,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Each menu entry maps to the same topic index as its matching button. Back starts
        // ResultsActivity with startActivity and does not call finish.
        switch(item.getItemId()){
            case R.id.help_menuitem_back:
                startActivity(new Intent(HelpActivity.this,ResultsActivity.class));
                return true;
            case R.id.help_menuitem_set:
                changeTo(1);
                return true;
            case R.id.help_menuitem_cas:
                changeTo(2);
                return true;
            case R.id.help_menuitem_pers:
                changeTo(3);
                return true;
            case R.id.help_menuitem_save:
                changeTo(4);
                return true;
        }
        // Ids not listed above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * index must lie in 0..4, because it indexes imageIds and textIds[index+5]. A value of 5 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    void changeTo(final int index){
        if(!imageResized){//if this is the first time
            Variables.revealImageView(img);
            imageResized=true;
        }
        tv_title.setText(textIds[index]);
        img.setImageDrawable(getResources().getDrawable(imageIds[index]));
        tv_text.setText(textIds[index + 5]);
        // The topic buttons are hidden once a topic is shown, and nothing in this class shows them
        // again. From then on, navigation goes through "next" and the options menu.
        Variables.hideView(buttonContainer, false);
        // Jumps back to the top, so a new topic isn't shown at the old scroll position.
        scr.fullScroll(ScrollView.FOCUS_UP);

        // Rebinding "next" to index+1 walks the topics 1→2→3→4. At 4 there is no further topic, so
        // the button is hidden, and shown again for an earlier topic.
        if (index < 4) {
            Variables.revealView(buttons[4],false);
            //next
            buttons[4].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // index is final, so this listener keeps the topic it was created for. Each
                    // click moves exactly one step from that topic.
                    changeTo(index + 1);
                }
            });
        } else{
            Variables.hideView(buttons[4],false);
        }
    }
}

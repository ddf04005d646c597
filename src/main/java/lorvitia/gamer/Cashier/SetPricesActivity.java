package lorvitia.gamer.Cashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Walks through the house, car and insurance price sets on one screen, then saves them all and
 * opens ResultsActivity.
 */
public class SetPricesActivity extends AppCompatActivity {
	TextView[] tvs;
	EditText[] ets;

	ImageButton ibut; //confirm and clear buttons

	/**
	 * Index of the next set to show. setUI increments it, so while a set is on screen this is one
	 * above it: 1 for house, 2 for car, 3 for insurance.
	 */
	int number;

	@Override
	protected void onCreate(Bundle saveInst) {
		super.onCreate(saveInst);
		setContentView(R.layout.activity_setprices);

		number = 0;
		// The title sits after the p labels, so tvs[Variables.p] is the title; with four EditTexts
		// here, p must not exceed 4.
		tvs = new TextView[]{ //set UI:
				findViewById(R.id.tv_set1),
				findViewById(R.id.tv_set2),
				findViewById(R.id.tv_set3),
				findViewById(R.id.tv_set4),
				findViewById(R.id.tv_set_title) };
		ets = new EditText[]{
				findViewById(R.id.et_set1),
				findViewById(R.id.et_set2),
				findViewById(R.id.et_set3),
				findViewById(R.id.et_set4)
		};

		for (int i = 0; i < Variables.p; i++) {
			ets[i].addTextChangedListener(new NumberTextWatcher(ets[i], this));
		}


		reloadUI(); //displays the first set


		ibut = findViewById(R.id.ibut_setprices_clear); //restore default values
		ibut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Step back to the index of the set on screen, so resetPrices restores that set
				// and reloadUI shows it again.
				number--;
				Variables.resetPrices(number);
				reloadUI();
			}
		});


		ibut = findViewById(R.id.ibut_setprices_confirm); //confirm new values
		ibut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (number) {
					case 1:
						readInputs(Variables.housePrices);
						break;
					case 2:
						readInputs(Variables.carPrices);
						break;
					case 3:
						readInputs(Variables.insurancePrices);
						break;
					default:
						break;
				}
			}
		});
	} //end of onCreate

	/**
	 * Fields are emptied with the current price as hint, so a field left blank keeps its price
	 * when readInputs runs.
	 */
	void setUI(int title, int labels, int[] prices) {
		tvs[Variables.p].setText(title);
		for (int i = 0; i < Variables.p; i++) {
			ets[i].setHint(Variables.toDisplayFormat(prices[i]));
			ets[i].setText("");
			tvs[i].setText(Variables.getResStringI(labels, i));
		}
		number++;
	}

	void reloadUI() {
		switch (number) {
			case 0:
				setUI(R.string.house,R.array.prices_label,Variables.housePrices);
				break;
			case 1:
				setUI(R.string.car,R.array.prices_label,Variables.carPrices);
				break;
			case 2:
				setUI(R.string.insurance,R.array.insurances_label,Variables.insurancePrices);
				break;
			default: {
				// Past the last set; the house set is shown again from 0, so back from the results
				// screen finds the screen and the counter on the same set.
				number = 0;
				reloadUI();
				Variables.savePricePreferences();
				Intent intent = new Intent(this, ResultsActivity.class);
				startActivity(intent);
			} break;
		}
	}

	/**
	 * Prices are written field by field, so after a zero, negative or unreadable value the earlier
	 * fields of this set keep their new values. number-- then reloadUI shows the same set again.
	 */
	void readInputs(int[] prices) {
		for (int i = 0; i < Variables.p; i++) {
			if (ets[i].getText().length() != 0) { //not empty
				int input = Variables.deformat(ets[i].getText().toString()); //-1 when no number
				if (input > 0) prices[i] = input;
				else {
					number--;
					reloadUI();
					Toast.makeText(this,R.string.invalid_number,Toast.LENGTH_LONG).show();
					return;
				}
			}
		}
		reloadUI();
	}
}

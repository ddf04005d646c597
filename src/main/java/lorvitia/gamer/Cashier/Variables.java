/*
 * Holds the app's shared static state and the helpers that load it from and save it to
 * SharedPreferences. setVariablesContext must run before loadSavedState, which reads counts from
 * resources and then fills the prices, players, other items, preference keys and standings in an
 * order where each later step uses sizes set by an earlier one. The save methods copy player data
 * into the scratch array values and write it through the shared editor, one preferences file per
 * key group and one file per player color for standings. The cassa fields track the selected
 * player and the amount text that refreshColorButtons, refreshCassaText and cassaLoadPercent build
 * together.
 */
package lorvitia.gamer.Cashier;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class Variables {
	/**
	 * Used both to format amounts for display and to parse typed input, so both use the same space
	 * grouping and integer-only parsing.
	 */
	static DecimalFormat deciForm;
	private static AlertDialog.Builder builder;

	private static String[] colors;
	/**
	 * Replaced by every put helper; lines that call editor directly after a helper write into the
	 * file that helper opened.
	 */
	private static SharedPreferences.Editor editor;
	/**
	 * Keys of a player's standing file: index 0 is the name, 1 the cash, and from 2 on the boolean
	 * flags, standard items first and then other items.
	 */
	private static String[] prefNames;
	/**
	 * Scratch array of length n, filled by an insert method just before each putIntsInEditor call.
	 */
	private static int[] values;
	/**
	 * Flag template handed to each new SavedState by createPlayerStanding;
	 * resizeSavePropertiesArray(-1) sizes it to items plus the number of other items.
	 */
	static boolean[] savepropsArray;

	static Context myContext;

	static int n, p, items;
	static int[] isActive, housePrices, carPrices, insurancePrices;
	static String[] otherItems;
	static ArrayList<Person> players;
	static SavedState[] states;

	static int newRoundPrize, accountInitial;

	/**
	 * -1 when no player is selected, otherwise the index of the selected player.
	 */
	static int cassaSelection;
	static String cassaStr;

	static int lightColors;
	private static int[] colorIds;

	static void setVariablesContext(Context context) {
		myContext = context;
	}


	static void loadSavedState() {  //setVariablesContext must be called before this
		n = getResI(R.integer.player_number);
		p = getResI(R.integer.price_number);
		lightColors = getResI(R.integer.light_colors_number);

		players = new ArrayList<>(n);
		colors = myContext.getResources().getStringArray(R.array.pref_colors);
		colorIds = new int[]{
				R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, R.color.color6, R.color.color7, R.color.color8, R.color.color9
		};
		values = new int[n];

		deciForm = new DecimalFormat();
		deciForm.setDecimalSeparatorAlwaysShown(false);
		deciForm.setParseIntegerOnly(true);
		DecimalFormatSymbols symbols = deciForm.getDecimalFormatSymbols(); //a copy: set it back
		symbols.setGroupingSeparator(' ');
		deciForm.setDecimalFormatSymbols(symbols);

		housePrices = new int[p];
		carPrices = new int[p];
		insurancePrices = new int[p];
		for (int i = 0; i < p; i++) {
			// Each slot has its own key in the set's file; the resource array gives the default
			// when nothing was saved.
			housePrices[i] = getPrefI(R.string.pref_prices_house, getResStringI(R.array.pref_prices, i), getResIntI(R.array.house_prices, i));
			carPrices[i] = getPrefI(R.string.pref_prices_car, getResStringI(R.array.pref_prices, i), getResIntI(R.array.car_prices, i));
			insurancePrices[i] = getPrefI(R.string.pref_prices_insurance, getResStringI(R.array.pref_insurances, i), getResIntI(R.array.insurance_prices, i));
		}

		items = myContext.getResources().getStringArray(R.array.pref_standings).length - 2; //-2: without "name" and "account"

		// The stored count sets the array size, and the names are read from keys pref_other
		// followed by 1 to that count.
		otherItems = new String[getPrefI(R.string.pref_game, getRes(R.string.pref_otherNumber), 0)];
		if (otherItems.length > 0) {
			for (int i = 0; i < otherItems.length; i++) {
				otherItems[i] = getPref(getRes(R.string.pref_game), getRes(R.string.pref_other) + (i + 1));
			}
		}

		isActive = new int[n];
		newRoundPrize = getPrefI(R.string.pref_accounts, getRes(R.string.pref_newround), getResI(R.integer.new_round_prize));
		accountInitial = getPrefI(R.string.pref_accounts, getRes(R.string.pref_game), getResI(R.integer.account_initial));
		// Every index 0 to n-1 gets a Person, so players.get(i) stays valid for all colors; a
		// stored loan defaults to -1 and an insurance to 0.
		for (int i = 0; i < n; i++) {
			isActive[i] = getPrefI(R.string.pref_is_active, colors[i], 0);
			if (isActive[i] == 1) {
				players.add(i, new Person(getPrefI(R.string.pref_accounts, colors[i], accountInitial),
						                 getPrefI(R.string.pref_topay_house, colors[i], -1),
						                 getPrefI(R.string.pref_topay_car, colors[i], -1),
						                 getPrefI(R.string.pref_insurance_house, colors[i], 0),
						                 getPrefI(R.string.pref_insurance_car, colors[i], 0),
						                 getPrefI(R.string.pref_insurance_junior, colors[i], 0),
						                 getPrefI(R.string.pref_insurance_senior, colors[i], 0)));
			}
			else { //if deactivated, put throwaway data
				players.add(i, new Person(accountInitial));
			}
		}

		// This must follow the other items load, because loadStatesPrefNames and the recreated
		// flag array are both sized by otherItems.length.
		states = new SavedState[n];
		loadStatesPrefNames();
		resizeSavePropertiesArray(-1);
		for (int i = 0; i < states.length; i++) {
			// Flags are read from keys prefNames[2] onward; savepropsArray is refilled for each
			// player before createPlayerStanding uses it.
			for (int o = 0; o < savepropsArray.length; o++) {
				savepropsArray[o] = getPrefB(colors[i], prefNames[o + 2]);
			}
			createPlayerStanding(i,getPref(colors[i],prefNames[0]),myContext.getSharedPreferences(colors[i],Context.MODE_PRIVATE).getInt(prefNames[1],0));
		}
	}

	static void saveGamePreferences() {
		// Each insert call overwrites values, so each must be followed by its own putIntsInEditor
		// before the next insert.
		insertBankAccounts();
		putIntsInEditor(R.string.pref_accounts, colors,values);
		// These land in the pref_accounts file, because editor is still the one putIntsInEditor
		// opened there; loadSavedState reads both back from that file.
		editor.putInt(getRes(R.string.pref_game),accountInitial);
		editor.putInt(getRes(R.string.pref_newround),newRoundPrize);
		editor.apply();

		insertHouseLoanNumbers();
		putIntsInEditor(R.string.pref_topay_house,colors,values);

		insertCarLoanNumbers();
		putIntsInEditor(R.string.pref_topay_car,colors,values);

		int[] ids = new int[]{
				R.string.pref_insurance_house,R.string.pref_insurance_car,R.string.pref_insurance_junior,R.string.pref_insurance_senior
		};

		// Runs p times over the four keys in ids, so p must not exceed four.
		for (int i = 0; i < p; i++) { //Insurances
			insertInsuranceNumbers(i);
			putIntsInEditor(ids[i],colors,values);
		}

		putIntsInEditor(R.string.pref_is_active, colors,isActive); //note: colors + values > prefArray + input
	}

	static void savePricePreferences() { // Save prices after the last set of SetPricesActivity
		// Keys come from pref_prices for houses and cars and from pref_insurances for insurances,
		// the same keys loadSavedState reads.
		putIntsInEditor(R.string.pref_prices_house,myContext.getResources().getStringArray(R.array.pref_prices),housePrices);
		putIntsInEditor(R.string.pref_prices_car,myContext.getResources().getStringArray(R.array.pref_prices),carPrices);
		putIntsInEditor(R.string.pref_prices_insurance,myContext.getResources().getStringArray(R.array.pref_insurances),insurancePrices);
	}

	/**
	 * With other items, prefNames is the items + 2 standard keys followed by the other item names;
	 * without them it is the resource array as is.
	 */
	static void loadStatesPrefNames() {
		if (otherItems.length > 0) {
			prefNames = new String[items + 2 + otherItems.length];
			int k = 0;
			for (int i = 0; i < items + 2; i++) {
				prefNames[k] = getResStringI(R.array.pref_standings,i);
				k++;
			}
			for (int i = 0; i < otherItems.length; i++) {
				prefNames[k] = otherItems[i];
				k++;
			}
		}
		else {
			prefNames = myContext.getResources().getStringArray(R.array.pref_standings);
		}
	}

	/**
	 * Writes the other item names under pref_other1, pref_other2 and so on, plus their count;
	 * prefNames is used as scratch for those keys and rebuilt at the end.
	 */
	static void saveStatesInitials() {
		if (otherItems.length > 0) {
			prefNames = new String[otherItems.length];
			for (int i = 0; i < prefNames.length; i++) {
				prefNames[i] = getRes(R.string.pref_other) + (i + 1);
			}
			putStringsInEditor(R.string.pref_game, prefNames, otherItems);
			// putStringsInEditor has already applied its writes; this reuses the same editor for
			// the count and applies again.
			editor.putInt(getRes(R.string.pref_otherNumber), otherItems.length);
			editor.apply();
		} else {
			putIntsInEditor(R.string.pref_game, new String[]{ getRes(R.string.pref_otherNumber) }, new int[]{ otherItems.length });
		}
		loadStatesPrefNames();
	}

	static void savePersonalState(int number) {
		// The turn argument 2 skips the name and cash keys, so flag i is stored under prefNames[i
		// + 2].
		putBoolsInEditor(colors[number],prefNames,2,states[number].getProperties());
		editor.putString(prefNames[0],states[number].getName());
		editor.putInt(prefNames[1],states[number].getCash());
		editor.apply(); //For a SavedState
	}

	/**
	 * Only appends to otherItems; prefNames and savepropsArray keep their old sizes until
	 * loadStatesPrefNames or resizeSavePropertiesArray runs.
	 */
	static void addOtherItems(ArrayList<String> moreItems) {
		int i = 0; int j = 0;
		String[] newItems = new String[otherItems.length + moreItems.size()];
		for (; i < otherItems.length; i++) {
			newItems[j] = otherItems[i];
			j++;
		}
		for (int k = 0; k < moreItems.size(); k++) {
			newItems[j] = moreItems.get(k);
			j++;
		}
		otherItems = newItems;
	}

	static void clearOtherItems() {
		// prefNames temporarily holds the keys to remove and keeps them until loadStatesPrefNames
		// runs again.
		prefNames = new String[otherItems.length];
		otherItems = new String[0];
		for (int i = 0; i < prefNames.length; i++) prefNames[i] = getRes(R.string.pref_other) + (i + 1);

		editor = myContext.getSharedPreferences(getRes(R.string.pref_game),Context.MODE_PRIVATE).edit();
		for (int i = 0; i < prefNames.length; i++) editor = editor.remove(prefNames[i]);
		editor.apply();
	}

	/**
	 * Names become "X" and cash 0, the same defaults getPref and loadSavedState use for a player
	 * with nothing saved.
	 */
	static void resetStandings() { //restart from clean standings
		resizeSavePropertiesArray(-1);
		loadStatesPrefNames();
		for (int i = 0; i < n; i++) {
			createPlayerStanding(i, "X", 0);
		}
	}

	static void resetPlayerStanding(int number) { //Clears the standing of one player
		// Clears the flags without resizing, so the array keeps its current length.
		resizeSavePropertiesArray(0);
		createPlayerStanding(number,"X",0);
	}

	static void createPlayerStanding(int number, String name, int account) {
		states[number] = new SavedState(name,account);
		states[number].setProperties(savepropsArray);
	}

	static void resizeSavePropertiesArray(int change) {//negative to recreate; 0 to clear; positive to enlarge by that amount
		if (change < 0) {
			// The items standard flags (seven) plus one per other item; with 2 other items the array has 9.
			savepropsArray = new boolean[items+otherItems.length];
			for (int i = 0; i < savepropsArray.length; i++) savepropsArray[i] = false;
		}
		else if (change == 0) {
			for (int i = 0; i < savepropsArray.length; i++) savepropsArray[i] = false;
		}
		else {
			// For example, length 7 with change 2 gives 9 slots: the first 7 are copied and the
			// last 2 are false.
			boolean[] newOne = new boolean[savepropsArray.length + change];
			for (int i = 0; i < savepropsArray.length; i++) newOne[i] = savepropsArray[i];
			for (int j = savepropsArray.length; j < newOne.length; j++) newOne[j] = false;
			savepropsArray = newOne;
		}
	}

	/**
	 * Grows the array when needed but never shrinks it. Slots past properties are set to false.
	 */
	static void refillSavePropertiesArray(boolean[] properties) {
		// With 7 slots and 9 properties it grows by 2 and copies all 9; with 5 properties into 9
		// slots the last 4 become false.
		if (properties.length > savepropsArray.length) {
			resizeSavePropertiesArray(properties.length - savepropsArray.length);
		}
		for (int i = 0; i < properties.length; i++) savepropsArray[i] = properties[i];
		if (savepropsArray.length > properties.length) {
			for (int i = properties.length; i < savepropsArray.length; i++) savepropsArray[i] = false;
		}
	}

	static void deactivatePlayer(int j) {
		// Removing and re-adding at j keeps the list size at n and keeps each index matched to its
		// color.
		isActive[j] = 0;
		players.remove(j);
		players.add(j,new Person(accountInitial));
	}

	static void activatePlayer(int j) {
		isActive[j] = 1;
	}

	/**
	 * Restores resource defaults and rebuilds the list with n fresh Persons, all marked inactive.
	 */
	static void resetGame() {
		accountInitial = getResI(R.integer.account_initial);
		newRoundPrize = getResI(R.integer.new_round_prize);
		players.clear();
		for (int i = 0; i < n; i++) {
			isActive[i] = 0;
			players.add(i, new Person(accountInitial));
		}
	}

	/**
	 * 0 selects houses, 1 cars and 2 insurances; any other value restores all three. Nothing is
	 * stored until savePricePreferences runs.
	 */
	static void resetPrices(int number) {
		switch (number) {
			case 0: housePrices = myContext.getResources().getIntArray(R.array.house_prices);
			        break;
			case 1: carPrices = myContext.getResources().getIntArray(R.array.car_prices);
					break;
			case 2: insurancePrices = myContext.getResources().getIntArray(R.array.insurance_prices);
					break;
			default: housePrices = myContext.getResources().getIntArray(R.array.house_prices);
			         carPrices = myContext.getResources().getIntArray(R.array.car_prices);
					 insurancePrices = myContext.getResources().getIntArray(R.array.insurance_prices);
					 break;
		}
	}

	private static void insertBankAccounts() {
		for (int i = 0; i < n; i++) values[i] = players.get(i).getBankAccount();
	} //Insert cash in Variables.players[] to update savedPreferences

	private static void insertHouseLoanNumbers() {
		for (int i = 0; i < n; i++) values[i] = players.get(i).getLoanToPay(true);
	} //Put house loan total of each player in array values[] before storing it in savedPreferences

	private static void insertCarLoanNumbers() {
		for (int i = 0; i < n; i++) values[i] = players.get(i).getLoanToPay(false);
	}

	private static void insertInsuranceNumbers(int insuranceIndex) {
		for (int i = 0; i < n; i++) values[i] = players.get(i).getInsurance(insuranceIndex);
	}

	/**
	 * Throws ParseException when the text does not start with a number; parsing stops at the
	 * decimal separator.
	 */
	static int getInputInt(Editable editable) throws ParseException {
		return deciForm.parse(editable.toString()).intValue();
	}

	static boolean cassaIsSelection() {
		return cassaSelection > -1;
	}

	static int getCassaValue() {
		// Gives -1 when cassaStr holds no number, for example when it is empty.
		return deformat(cassaStr);
	}

	static void displayCassaText(TextView tv) {
		tv.setText(cassaStr);
	}

	static void cassaLoadPercent(TextView tv, int percent) {
		int account = players.get(cassaSelection).getPercent(percent);
		String amount;
		boolean flag = false;
		// Shown in millions above 999 999, or above 99 999 when percent is 10 or more. 2 345 000
		// becomes 2,345M, 1 050 000 becomes 1,05M. 1 234 567 keeps three digits as 1,234M and shows "~".
		if (account > 999999 || (account > 99999 && percent > 9)) { //abbreviate large amounts in millions
			// Splits off whole millions, strips trailing zeros from the remainder and counts the
			// digits left after the comma. 3 400 500 gives remainder 4005 with places 4; this is
			// cut to 400 with places 3, which shows "3,400M" and sets the flag. At percent 10, 150
			// 000 gives 15 with places 2, so "0,15M".
			int millions = (account - account % 1000000) / 1000000;
			account = account % 1000000;
			int places = 6; //digits after the comma, leading zeros included
			while (account % 10 == 0 && account > 0) { account /= 10; places--; }
			if (account == 0) amount = millions + "M";
			else {
				if (places > 3) {
					while (places > 3) { account = (account - account % 10) / 10; places--; }
					flag = true;
				}
				amount = millions + "," + String.format("%0" + places + "d", account) + "M"; //up to 3 digits after the comma
			}
		}
		else amount = deciForm.format(account);
		// "~" marks a truncated amount and "=" an exact one.
		if (flag) cassaStr = percent + "% ~ " + amount;
		else cassaStr = percent + "% = " + amount;
		displayCassaText(tv);
		// After display, cassaStr holds the full exact amount, so getCassaValue returns the real
		// value rather than the abbreviation.
		cassaStr = deciForm.format(players.get(cassaSelection).getPercent(percent));
	}

	static void refreshCassaText(int i) { //refresh the main Cassa EditText to add new digit (next Cassa step)
		// A negative digit clears the text; otherwise the digit is appended and regrouped, so "1
		// 234" plus 5 becomes "12 345".
		if (i < 0) cassaStr = "";
		else cassaStr += Integer.toString(i);
		cassaStr = refreshFormat(cassaStr);
	}

	private static String refreshFormat(String str) {
		try {
			// Grouping spaces are removed before reparsing; if parsing fails, as on an empty
			// string, the text is returned unchanged.
			String newStr = str.replace(String.valueOf(deciForm.getDecimalFormatSymbols().getGroupingSeparator()), "");
			str = deciForm.format(deciForm.parse(newStr)); //return unformatted string if exception
		} catch (ParseException exception) {
		}
		return str;
	}

	static String toDisplayFormat(int i) { //Use DecimalFormat to print what user would have entered in cashier
		return deciForm.format(i);
	}

	static int deformat(String number) { //-1 if the string can't be parsed
		try {
			// DecimalFormat parses from the start and ignores trailing characters, so "12abc"
			// gives 12, and "0" gives 0 rather than -1.
			return deciForm.parse(number).intValue();
		} catch (ParseException nfe) {
			return -1;
		}
	}

	static void refreshColorButtons(int chosenOne, Button[] allButtons) {
		// Toggles the selection. With none selected, every button except chosenOne is hidden and
		// chosenOne becomes the selection; otherwise every active player's button is shown again
		// with a margin of 3 and the selection is cleared.
		if (cassaSelection < 0) {
			for (int i = 0; i < n; i++) {
				if (i != chosenOne) hideView(allButtons[i],true);
			}
			cassaSelection = chosenOne;
		}
		else {
			for (int i = 0; i < n; i++) {
				if (isActive[i] == 1) revealView(allButtons[i],true,3);
			}
			cassaSelection = -1;
		}
	}

	/**
	 * Takes the string resource id of the file name, while getPrefB and getPref take the file name
	 * itself, such as a color; getPref defaults to "X".
	 */
	private static int getPrefI(int prefs, String key, int def) {  //<Integer>
		return myContext.getSharedPreferences(getRes(prefs),Context.MODE_PRIVATE).getInt(key,def);
	}

	private static boolean getPrefB(String prefs, String key) {
		return myContext.getSharedPreferences(prefs,Context.MODE_PRIVATE).getBoolean(key,false);
	}

	private static String getPref(String prefs, String key) {
		return myContext.getSharedPreferences(prefs,Context.MODE_PRIVATE).getString(key,"X");
	}

	/**
	 * Writes values.length entries, so keys must be at least that long; the new editor stays in
	 * the shared field after apply.
	 */
	private static void putIntsInEditor(int prefs, String[] keys, int[] values) {
		editor = myContext.getSharedPreferences(getRes(prefs),Context.MODE_PRIVATE).edit();
		for (int i = 0; i < values.length; i++) {
			editor = editor.putInt(keys[i], values[i]);
		}
		editor.apply();
	}

	private static void putStringsInEditor(int prefs, String[] keys, String[] values) {
		editor = myContext.getSharedPreferences(getRes(prefs),Context.MODE_PRIVATE).edit();
		for (int i = 0; i < values.length; i++) {
			editor = editor.putString(keys[i],values[i]);
		}
		editor.apply();
	}

	private static void putBoolsInEditor(String prefs, String[] keys, int turn, boolean[] values) {
		editor = myContext.getSharedPreferences(prefs,Context.MODE_PRIVATE).edit();
		for (int i = 0; i < values.length; i++) {
			// turn shifts the key index, storing values[i] under keys[i + turn].
			editor = editor.putBoolean(keys[i+turn],values[i]);
		}
		editor.apply();
	}

	static int getPlayerColor(int i) {
		// colorIds has nine entries, so i must be below 9.
		return myContext.getResources().getColor(colorIds[i]);
	}

	static String getRes(int i) {
		return myContext.getResources().getString(i);
	}

	private static int getResI(int i) {
		return myContext.getResources().getInteger(i);
	}

	private static int getResIntI(int arrayId, int index) {
		return myContext.getResources().getIntArray(arrayId)[index];
	}

	static String getResStringI(int arrayId, int index) {
		return myContext.getResources().getStringArray(arrayId)[index];
	}

	/**
	 * Sets the view invisible and shrinks it to zero size in the layout.
	 *
	 * @param v the view to hide
	 * @param hor true to hide horizontally, vertical otherwise.
	 */
	static void hideView(View v, boolean hor) throws NullPointerException {
		// Zero size with zero weight makes the view take no space in its LinearLayout.
		if (hor) v.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f));
		else v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.0f));
		v.setVisibility(View.INVISIBLE);
	}

	/**
	 * Sets the view visible and gives it weight in the layout.
	 *
	 * @param v the view to reveal
	 * @param hor true to reveal horizontally, vertical otherwise.
	 * @param mg if positive, adds a margin (pixel values)
	 */
	static void revealView(View v, boolean hor, int mg) throws NullPointerException {
		LinearLayout.LayoutParams lp;
		if (hor) lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
		else lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0 ,1.0f);
		// The same margin goes on all four sides.
		if (mg > 0) lp.setMargins(mg,mg,mg,mg);

		v.setLayoutParams(lp);
		v.setVisibility(View.VISIBLE);
	}

	static void revealView(View v, boolean hor) throws NullPointerException { //same, sized to content
		if (hor) v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		else v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));

		v.setVisibility(View.VISIBLE);
	}

	static void revealImageView(View v) throws NullPointerException {
		// The height comes from an integer resource and is used directly as pixels, as is the
		// vertical margin.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,getResI(R.integer.imageHeight));
		int mg = getResI(R.integer.imageMargins);
		lp.setMargins(0,mg,0,mg);
		v.setLayoutParams(lp);

		v.setVisibility(View.VISIBLE);
	}

	static void debugDia(Context context, String messageString) {
		// Shows a dialog whose OK button only closes it.
		builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.debug_info);
		builder.setMessage(messageString);
		builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { //do nothing; go back to activity
			}
		});
		builder.show();
	}

	static String debugGetPlayerPreference(int i) {
		// Builds "i. player" followed by the name, the cash and then each flag, in prefNames
		// order, read from the player's color file.
		String st1 = (i + ". player\n");
		String newString = st1 + getPref(colors[i],prefNames[0]) + ", " + myContext.getSharedPreferences(colors[i],Context.MODE_PRIVATE).getInt(prefNames[1],0);
		for (int j = 2; j < prefNames.length; j++) {
			newString += ", " + getPrefB(colors[i],prefNames[j]);
		}
		return newString;
	}
}

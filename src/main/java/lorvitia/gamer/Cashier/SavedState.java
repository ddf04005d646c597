package lorvitia.gamer.Cashier;

/**
 * One player's saved standing: a name, the cash and a flag for each owned item (the standard items,
 * then the other items).
 */
class SavedState {
    private String name;
    private int cash;
    private boolean[] properties;

    SavedState(String name, int cash) {
        this.name = name;
        this.cash = cash;
    }

    String getName() {
        return name;
    }

    int getCash() {
        return cash;
    }

    boolean[] getProperties() {
        return properties;
    }

    void setProperties(boolean[] properties) {
        // Variables hands every player the same savepropsArray, so each standing keeps a copy.
        this.properties = properties.clone();
    }
}

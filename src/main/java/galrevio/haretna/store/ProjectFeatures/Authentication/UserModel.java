/*
 * Holds one store account as the server sends it. There is no constructor, so values arrive only
 * by Gson reflection. A key absent from the JSON leaves its field at the Java default: null for
 * strings, 0.0 for coordinates, false for the flags and 0 for rate. Only is_available can be
 * changed after parsing, through its setter.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication;

/**
 * The store account, the "data" of login, register and update. Gson fills it by field name, and
 * LoginSession keeps it as JSON, so the fields keep the server's key names.
 */
public class UserModel {
    private String id;
    private String name;
    private String username;
    private String email;
    private String phone;
    private String description;
    private String logo;
    private String address_ar;
    private String address_en;
    /**
     * Read by the edit-location screen as its starting point; 0.0 when the account has none.
     */
    private double latitude;
    private double longitude;
    /**
     * False until the store is activated; unactivated stores are asked to wait.
     */
    private boolean activate;
    /**
     * The one field with a setter, so the app can flip availability without a new parse.
     */
    private boolean is_available;
    private int rate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress_ar() {
        return address_ar;
    }

    public String getAddress_en() {
        return address_en;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isActivate() {
        return activate;
    }

    public boolean isIs_available() {
        return is_available;
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
    }

    public int getRate() {
        return rate;
    }
}

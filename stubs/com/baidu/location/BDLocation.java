// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), which no registry serves.
// There is no device to locate: the fix is read from a setting, see fromSettings.
package com.baidu.location;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * One location fix. A fix that failed has latitude and longitude Double.MIN_VALUE.
 */
public class BDLocation {

    private static final String PREFIX = "baidu.location.";

    private final Properties values;

    private BDLocation(Properties values) {
        this.values = values;
    }

    /**
     * The fix the settings give: the properties file named by the system property
     * "baidu.location.settings" (UTF-8; default stubs/location.properties, relative to the
     * working directory), each of whose keys a system property "baidu.location." + key overrides. Keys:
     * latitude, longitude, addrStr, city, street, streetNumber, locationDescribe, adUrl. Without
     * latitude and longitude the fix has failed.
     */
    static BDLocation fromSettings() {
        Properties values = new Properties();
        File file = new File(System.getProperty(PREFIX + "settings", "stubs/location.properties"));
        if (file.isFile()) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    values.load(new InputStreamReader(in, "UTF-8"));
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                values.clear();
            }
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                values.setProperty(name.substring(PREFIX.length()), System.getProperty(name));
            }
        }
        return new BDLocation(values);
    }

    public double getLatitude() {
        return coordinate("latitude");
    }

    public double getLongitude() {
        return coordinate("longitude");
    }

    public String getAddrStr() {
        return values.getProperty("addrStr");
    }

    /**
     * The address of the fix; the same text as getAddrStr.
     */
    public String getAddress() {
        return values.getProperty("addrStr");
    }

    public String getCity() {
        return values.getProperty("city");
    }

    public String getStreet() {
        return values.getProperty("street");
    }

    public String getStreetNumber() {
        return values.getProperty("streetNumber");
    }

    public String getLocationDescribe() {
        return values.getProperty("locationDescribe");
    }

    /**
     * The link of the ad for this place; null when the settings give none. The key is not used.
     */
    public String getAdUrl(String key) {
        return values.getProperty("adUrl");
    }

    private double coordinate(String key) {
        String value = values.getProperty(key);
        if (value == null || values.getProperty("latitude") == null || values.getProperty("longitude") == null) {
            return Double.MIN_VALUE;
        }
        return Double.parseDouble(value.trim());
    }
}

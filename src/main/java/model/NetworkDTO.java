/*
 * Plain data with getters only, filled by GsonHelper from the network info JSON, matched by field
 * name. A key absent from the JSON leaves its field null. lat and lon are boxed Doubles, so a
 * missing coordinate stays null instead of becoming 0.
 */
package model;

import java.io.Serializable;

/**
 * The network info API's answer about the caller: where its address is and who provides it.
 * Serializable so that Paper can store it.
 */
public class NetworkDTO implements Serializable {

    private String city;
    private String isp;
    private String countryCode;
    private String country;
    /** The caller's address */
    private String query;
    private String region;
    private String regionName;
    private String timezone;
    private String org;
    private Double lat;
    private Double lon;
    private String as;

    public String getCity() { return city; }

    public String getIsp() { return isp; }

    public String getCountryCode() { return countryCode; }

    public String getCountry() { return country; }

    public String getQuery() { return query; }

    public String getRegion() { return region; }

    public String getRegionName() { return regionName; }

    public String getTimezone() { return timezone; }

    public String getOrg() { return org; }

    public Double getLat() { return lat; }

    public Double getLon() { return lon; }

    public String getAs() { return as; }
}

package com.zenvetia.liuliangjia.bean;

/**
 * The type Net index bean.
 */
public class NetIndexBean {
    /**
     * The fields are public as well as having accessors, so they can be changed without going
     * through the setters.
     */
    public String  netTitle;
    public String netDes;
    public int netIcon;


    /**
     * Instantiates a new Net index bean.
     *
     * @param netTitle the net title
     * @param netDes   the net des
     * @param netIcon  the net icon
     */
    public NetIndexBean(String netTitle, String netDes, int netIcon) {
        // Values are stored as given, with no check, so null strings are kept.
        this.netTitle = netTitle;
        this.netDes = netDes;
        this.netIcon = netIcon;
    }

    /**
     * Gets net title.
     *
     * @return the net title
     */
    public String getNetTitle() {
        return netTitle;
    }

    /**
     * Sets net title.
     *
     * @param netTitle the net title
     */
    public void setNetTitle(String netTitle) {
        this.netTitle = netTitle;
    }

    /**
     * Gets net des.
     *
     * @return the net des
     */
    public String getNetDes() {
        return netDes;
    }

    /**
     * Sets net des.
     *
     * @param netDes the net des
     */
    public void setNetDes(String netDes) {
        this.netDes = netDes;
    }

    /**
     * Gets net icon.
     *
     * @return the net icon
     */
    public int getNetIcon() {
        return netIcon;
    }

    /**
     * Sets net icon.
     *
     * @param netIcon the net icon
     */
    public void setNetIcon(int netIcon) {
        this.netIcon = netIcon;
    }
}

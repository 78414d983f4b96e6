/*
 * Plain mutable implementation of Session: each property is a private field, each getter returns
 * the field, and each setter overwrites it as given, with no validation or derived values. A new
 * instance starts with zero ids, counts and price, false flags and null strings, and MockUtils
 * leaves most fields in that state. Instances are shared by reference through the PlanSession
 * lists, so when DatePickerContainer flips defaultSession, every holder of that object sees the
 * change.
 */
package elsatro.inc.datepicker.model;

public class SessionImp implements Session {


    private long sessionId;
    private long planId;
    private String currency;
    private String shareUrl;
    private boolean feverCreditAllowed;
    private String label;
    /**
     * This is a binary double, so a decimal amount such as 0.1 is held as an approximation, and
     * nothing rounds it on set or get.
     */
    private double price;
    /**
     * Both date values are kept as raw strings; nothing here parses them, checks their format or
     * compares the start with the expiration.
     */
    private String startsAtIso;
    private String expirationIso;
    /**
     * This field is read by isGrowth() and written by setIsGrowth().
     */
    private boolean isGrowth;
    /**
     * The count and hasAvailableTickets below are set independently, so setting the count to 0
     * does not clear the flag. MockUtils sets only the flag.
     */
    private int availableTickets;
    /**
     * DatePickerContainer.onDateSelected rewrites this field, first clearing it on every session
     * and then setting it on the chosen day's sessions.
     */
    private boolean defaultSession;
    private boolean hasAvailableTickets;
    private boolean expired;
    private boolean userAttending;
    /**
     * Nothing keeps minNumTickets at or below maxNumTickets, or keeps either value non-negative.
     */
    private int minNumTickets;
    private int maxNumTickets;

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public long getPlanId() {
        return planId;
    }

    @Override
    public void setPlanId(long planId) {
        this.planId = planId;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public boolean isFeverCreditAllowed() {
        return feverCreditAllowed;
    }

    @Override
    public void setFeverCreditAllowed(boolean feverCreditAllowed) {
        this.feverCreditAllowed = feverCreditAllowed;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String getStartsAtIso() {
        return startsAtIso;
    }

    @Override
    public void setStartsAtIso(String startsAtIso) {
        this.startsAtIso = startsAtIso;
    }

    @Override
    public String getExpirationIso() {
        return expirationIso;
    }

    @Override
    public void setExpirationIso(String expirationIso) {
        this.expirationIso = expirationIso;
    }

    @Override
    public boolean isGrowth() {
        return isGrowth;
    }

    @Override
    public void setIsGrowth(boolean isGrowth) {
        this.isGrowth = isGrowth;
    }

    @Override
    public int getAvailableTickets() {
        return availableTickets;
    }

    @Override
    public void setAvailableTickets(int availableTickets) {
        this.availableTickets = availableTickets;
    }

    @Override
    public boolean isDefaultSession() {
        return defaultSession;
    }

    @Override
    public void setDefaultSession(boolean defaultSession) {
        this.defaultSession = defaultSession;
    }

    @Override
    public boolean isHasAvailableTickets() {
        return hasAvailableTickets;
    }

    @Override
    public void setHasAvailableTickets(boolean hasAvailableTickets) {
        this.hasAvailableTickets = hasAvailableTickets;
    }

    @Override
    public boolean isExpired() {
        return expired;
    }

    @Override
    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public boolean isUserAttending() {
        return userAttending;
    }

    @Override
    public void setUserAttending(boolean userAttending) {
        this.userAttending = userAttending;
    }

    @Override
    public int getMinNumTickets() {
        return minNumTickets;
    }

    @Override
    public void setMinNumTickets(int minNumTickets) {
        this.minNumTickets = minNumTickets;
    }

    @Override
    public int getMaxNumTickets() {
        return maxNumTickets;
    }

    /**
     * Like every setter here, this stores the value unchanged with no range check.
     */
    @Override
    public void setMaxNumTickets(int maxNumTickets) {
        this.maxNumTickets = maxNumTickets;
    }
}

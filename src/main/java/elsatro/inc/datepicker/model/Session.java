/*
 * Bean-style contract for one bookable session: ids, price and currency, start and expiration
 * strings, ticket counts and limits, and state flags. DatePickerContainer reads the default and
 * has-tickets flags and rewrites the default flag when a day is selected.
 */
package elsatro.inc.datepicker.model;

public interface Session {

    long getSessionId();

    void setSessionId(long sessionId);

    long getPlanId();

    void setPlanId(long planId);

    String getCurrency();

    void setCurrency(String currency);

    String getShareUrl();

    void setShareUrl(String shareUrl);

    boolean isFeverCreditAllowed();

    void setFeverCreditAllowed(boolean feverCreditAllowed);

    String getLabel();

    void setLabel(String label);

    double getPrice();

    void setPrice(double price);

    String getStartsAtIso();

    void setStartsAtIso(String startsAtIso);

    String getExpirationIso();

    void setExpirationIso(String expirationIso);

    boolean isGrowth();

    void setIsGrowth(boolean isGrowth);

    int getAvailableTickets();

    void setAvailableTickets(int availableTickets);

    /**
     * DatePickerContainer clears this flag on every session and then sets it on the chosen day's
     * sessions.
     */
    boolean isDefaultSession();

    void setDefaultSession(boolean defaultSession);

    /**
     * This flag is separate from getAvailableTickets, and the contract does not tie the two
     * together.
     */
    boolean isHasAvailableTickets();

    void setHasAvailableTickets(boolean hasAvailableTickets);

    boolean isExpired();

    void setExpired(boolean expired);

    boolean isUserAttending();

    void setUserAttending(boolean userAttending);

    /**
     * The contract sets no order between the minimum and the maximum.
     */
    int getMinNumTickets();

    void setMinNumTickets(int minNumTickets);

    int getMaxNumTickets();

    void setMaxNumTickets(int maxNumTickets);
}

/*
 * Contract for one day: an int day plus that day's session list.
 */
package elsatro.inc.datepicker.model;

import java.util.List;

public interface PlanSession {

    int getDay();

    void setDay(int day);

    List<Session> getSessionList();

    void setSession(List<Session> session);

}

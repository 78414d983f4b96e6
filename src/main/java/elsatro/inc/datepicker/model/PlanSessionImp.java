/*
 * Mutable holder behind PlanSession: the setters store the given day and list as they are, and the
 * getters return them unchanged.
 */
package elsatro.inc.datepicker.model;

import java.util.List;

/**
 * Plain holder for one day and its sessions.
 */
public class PlanSessionImp implements PlanSession {

    private int day;
    /**
     * Holds the caller's list itself, so later changes to that list show here.
     */
    private List<Session> session;

    @Override
    public int getDay() {
        return day;
    }

    @Override
    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public List<Session> getSessionList() {
        return session;
    }

    @Override
    public void setSession(List<Session> session) {
        this.session = session;
    }
}

/*
 * Builds sample PlanSession data for the date picker: two days, each holding two new SessionImp
 * objects whose only set fields are the ticket-availability and default flags. mockPlanSessions
 * chooses one of the static session builders for each day. Each builder returns a fresh list of
 * fresh objects, so no Session instance is shared between days and changing one day's flags leaves
 * the other day alone.
 */
package elsatro.inc.datepicker.mock;

import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.model.PlanSessionImp;
import elsatro.inc.datepicker.model.Session;
import elsatro.inc.datepicker.model.SessionImp;

import java.util.ArrayList;
import java.util.List;

public class MockUtils {


    public static List<PlanSession> mockPlanSessions() {

        List<PlanSession> planSessionImpList = new ArrayList<>();

        // Runs for i = 1 and i = 2 only, giving day values 140901 and 140902.
        for (int i = 1; i < 3; i++) {
            PlanSession planSession = new PlanSessionImp();
            planSession.setDay(140900 + i);


            // The first day gets default-flagged sessions, which DatePickerContainer reads to
            // preselect its tab; with i = 2, 2 % 3 is 2, so the second day gets the no-ticket
            // sessions.
            if (i == 1) {
                planSession.setSession(getDefaultSession());
            } else if (i % 3 == 0) {
                planSession.setSession(getSession());
            } else {
                planSession.setSession(getDisableSession());
            }

            planSessionImpList.add(planSession);
        }


        return planSessionImpList;
    }

    /**
     * Two sessions that have tickets but are not default; every field not set here keeps its Java
     * default (zero, false or null).
     */
    public static List<Session> getSession() {
        List<Session> sessionList = new ArrayList<>();

        Session session = new SessionImp();
        session.setHasAvailableTickets(true);
        session.setDefaultSession(false);
        sessionList.add(session);

        Session session1 = new SessionImp();
        session1.setHasAvailableTickets(true);
        session1.setDefaultSession(false);
        sessionList.add(session1);
        return sessionList;

    }


    /**
     * Both sessions are flagged default, and DatePickerContainer checks the first one to decide
     * the initial selection.
     */
    public static List<Session> getDefaultSession() {
        List<Session> sessionList = new ArrayList<>();

        Session session = new SessionImp();
        session.setHasAvailableTickets(true);
        session.setDefaultSession(true);
        sessionList.add(session);

        Session session1 = new SessionImp();
        session1.setHasAvailableTickets(true);
        session1.setDefaultSession(true);
        sessionList.add(session1);
        return sessionList;
    }

    /**
     * No session has tickets, so a tab built from this day is left out of the tabs that scrolling
     * can snap to.
     */
    public static List<Session> getDisableSession() {
        List<Session> sessionList = new ArrayList<>();

        Session session = new SessionImp();
        session.setHasAvailableTickets(false);
        session.setDefaultSession(false);
        sessionList.add(session);

        Session session1 = new SessionImp();
        session1.setHasAvailableTickets(false);
        session1.setDefaultSession(false);
        sessionList.add(session1);
        return sessionList;
    }

}

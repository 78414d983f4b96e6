/*
 * Callback through which the date picker passes the chosen day.
 */
package elsatro.inc.datepicker.model;

/**
 * Told by the date picker which day was chosen.
 */
public interface OnDateSelectedListener {

    void onDateSelectedListener(PlanSession planSession);
}

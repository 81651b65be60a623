/*
 * Reason codes that tell a scheduler why an upload delay is being requested.
 */
package unnamed;

interface StatTrigger {
    int TRIGGER_INIT =1;
    int TRIGGER_FLUSH =2;
    int TRIGGER_EVENT =3;
    void onTrigger(int trigger);
}

// Stand-in for a managed agent's MBean. It is in the unnamed package because Client.main looks
// for the class name SimpleStandard.
import javax.management.AttributeChangeNotification;
import javax.management.NotificationBroadcasterSupport;

/**
 * A read-write State whose every change is counted and sent as an AttributeChangeNotification;
 * reset() puts back the initial state and clears the count, and notifies the count's change.
 */
public class SimpleStandard extends NotificationBroadcasterSupport implements SimpleStandardMBean {

    public String getState() {
	return state;
    }

    public void setState(String state) {
	String old = this.state;
	this.state = state;
	nbChanges++;
	sendNotification(new AttributeChangeNotification(this, nbChanges, System.currentTimeMillis(),
		"State changed", "State", "java.lang.String", old, state));
    }

    public Integer getNbChanges() {
	return nbChanges;
    }

    public void reset() {
	Integer old = nbChanges;
	state = INITIAL_STATE;
	nbChanges = 0;
	sendNotification(new AttributeChangeNotification(this, 0, System.currentTimeMillis(),
		"NbChanges reset", "NbChanges", "java.lang.Integer", old, nbChanges));
    }

    private static final String INITIAL_STATE = "initial state";
    private String state = INITIAL_STATE;
    private int nbChanges = 0;
}

// Stand-in for a managed agent's MBean. It is in the unnamed package because Client.main looks
// for the class name SimpleStandard.
import javax.management.AttributeChangeNotification;
import javax.management.NotificationBroadcasterSupport;

/**
 * A read-write State whose every change is counted and sent as an AttributeChangeNotification;
 * reset() puts back the initial state and clears the count.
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
	state = INITIAL_STATE;
	nbChanges = 0;
    }

    private static final String INITIAL_STATE = "initial state";
    private String state = INITIAL_STATE;
    private int nbChanges = 0;
}

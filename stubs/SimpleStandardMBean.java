// Stand-in for a managed agent's MBean: the management interface of SimpleStandard.
public interface SimpleStandardMBean {

    public String getState();

    public void setState(String state);

    public Integer getNbChanges();

    public void reset();
}

package unnamed;

class PendingEntry {
	public Steppable action;
	public int priority;
	public boolean active;
	private final SequenceNode queue;
	
	public PendingEntry(SequenceNode sequencenode, Steppable steppable, int i) 
	{
		queue=sequencenode;
		action=steppable;
		priority=i;
		active = false;
	}
}

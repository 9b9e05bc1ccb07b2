/*
 * Record holding a Steppable, an offset and an active flag that starts false, bound to one
 * SequenceNode.
 */
package unnamed;

class PendingEntry {
	public Steppable action;
	public int offset;
	public boolean active;
	private final SequenceNode queue;
	
	public PendingEntry(SequenceNode queue, Steppable action, int offset) 
	{
		this.queue=queue;
		this.action=action;
		this.offset=offset;
		active = false;
	}
}

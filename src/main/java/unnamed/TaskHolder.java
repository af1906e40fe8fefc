/*
 * Adds a mutable task id to ApiClientHolder, passing the client info through to the superclass
 * constructor.
 */
package unnamed;

public final class TaskHolder extends ApiClientHolder
{
	private String taskId;

	public TaskHolder(ClientInfo clientInfo, String taskId) 
	{
		super(clientInfo);
		this.taskId = taskId;
	}

	public final String getTaskId() {
		return this.taskId;
	}

	public final void setTaskId(String string) {
		this.taskId = string;
	}
}

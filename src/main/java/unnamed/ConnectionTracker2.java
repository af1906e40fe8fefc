/*
 * Keeps one process-wide tracker that binds and unbinds Android services while remembering which
 * ServiceConnection objects it bound. bind refuses a component whose package is marked stopped and
 * records the connection in a concurrent map, except for ExemptConnection instances. It uses the
 * executor overload of bindService when an executor is given, and drops the map entry again if
 * binding fails or throws. unbind uses the map to unbind the recorded callback and then forget it,
 * and it swallows the argument, state and no-such-element exceptions that unbinding can raise.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker2 
{
	/**
	 * Guards only the creation of the singleton; reads go through the volatile field.
	 */
	public static final Object LOCK = new Object();
	
	/**
	 * volatile so that the double-checked creation in getInstance publishes a fully constructed
	 * tracker to other threads.
	 */
	public static volatile ConnectionTracker2 instance;
	
	/**
	 * Maps each tracked connection to itself; putIfAbsent in bind reports any earlier entry for an
	 * equal key.
	 */
	public final ConcurrentHashMap bindings;
	
	public ConnectionTracker2() 
	{
		this.bindings = new ConcurrentHashMap<>();
	}

	public static ConnectionTracker2 getInstance() 
	{
		// Double-checked: the second null test inside the lock stops two racing threads from both
		// creating an instance.
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new ConnectionTracker2();
				}
			}
		}
		ConnectionTracker2 instance = (ConnectionTracker2) ConnectionTracker2.instance;
		Preconditions5.checkNotNull(instance);
		return instance;
	}

	public final void unbind(Context context, ServiceConnection connection) 
	{
		// Exempt connections are never put in the map, so they go straight to a plain
		// unbindService below.
		if (!(connection instanceof ExemptConnection)) 
		{
			if (this.bindings.containsKey(connection)) 
			{
				try 
				{
					ServiceConnection callback = (ServiceConnection) this.bindings.get(connection);
					try 
					{
						// Unbinds the stored value, which bind recorded as the connection itself.
						context.unbindService(callback);
      				} 
					catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {} 
				} 
				finally 
				{
					// The entry is removed even when unbindService throws something not caught
					// above, so a failed unbind leaves no record behind.
					this.bindings.remove(connection);
				}
				return;
			}
		}
		try 
		{
			context.unbindService(connection);
		} 
		catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {}
	}

	public final boolean bind(Context context, String target, Intent intent, ServiceConnection connection, int baseFlags, Executor executor) 
	{
		ComponentName component = intent.getComponent();
		boolean checkPackageName = true;
		// Only intents with an explicit component get the stopped-package check; intents without
		// one skip it.
		if (component != null) 
		{
			String packageName = component.getPackageName();
			"com.google.android.gms".equals(packageName);
			boolean stopped;
			try 
			{
				// 0x200000 is ApplicationInfo.FLAG_STOPPED
				stopped = (UnwrappedApplicationInfo.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
			} 
			catch (PackageManager.NameNotFoundException e) 
			{
				// A package that cannot be found is not treated as stopped, and bindService makes
				// the decision.
				stopped = false;
			}
			if (stopped) 
			{
				io.sentry.android.core.SentryLogcatAdapter.e("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
      			return false;
			}
    	}
    
    	if (!(connection instanceof ExemptConnection)) 
		{
			// putIfAbsent keeps the first entry; an equal but not identical connection is logged
			// as a duplicate, and binding still goes ahead.
			ServiceConnection value = (ServiceConnection)this.bindings.putIfAbsent(connection, connection);
			if (value != null && connection != value) 
			{
        		io.sentry.android.core.SentryLogcatAdapter.e("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[] { connection, target, intent.getAction() }));
      		}
			
			if (executor == null) { executor = null; }
			try 
			{
				if (executor != null)
				{
					checkPackageName = context.bindService(intent, (int)baseFlags, (Executor)executor, (ServiceConnection)connection);
				} 
				else 
				{
					checkPackageName = context.bindService(intent, (ServiceConnection)connection, (int)baseFlags);
				}
				// false means nothing was bound, so the record added above is removed; remove(key,
				// value) deletes it only while it still maps to this connection.
				if (checkPackageName) 
				{
        			return true;
				} 
				else 
				{
					try 
					{
						this.bindings.remove(connection, connection);
      				} 
					catch (Throwable e) 
					{
						throw e;
					}
					return false;
				}
			} 
			catch (Throwable ex) 
			{
				// Any exception during binding also drops the record before the exception is
				// rethrown.
				try 
				{
					this.bindings.remove(connection, connection);
					throw ex;
				} 
				catch (Throwable e) 
				{
					throw e;
				}
			}
		}

		if (executor == null) {
			executor = null;

		}
		// Exempt connections bind the same way but leave no record in the map.
		if (executor != null) {
			checkPackageName = context.bindService(intent, baseFlags, executor, connection);
		} 
		else 
		{
			checkPackageName = context.bindService(intent, connection, baseFlags);
		}

		return checkPackageName;
  }
}

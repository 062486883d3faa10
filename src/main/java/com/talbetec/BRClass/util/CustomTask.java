package com.talbetec.BRClass.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the listener's doing() on a worker thread and hands its result to ended() on the UI
 * thread. A task cancelled before it ends does not call ended().
 */
public class CustomTask {

	public interface OnCustomTaskListener {
		public Object doing(Object... params);
		public void ended(Object result);
	}

	private OnCustomTaskListener m_listener;
	private Thread m_thread;
	private volatile boolean m_isCancelled = false;

	public CustomTask(OnCustomTaskListener listener) {
		m_listener = listener;
	}

	public void start(Object... params) {
		execute(params);
	}

	public void execute(final Object... params) {
		final Handler handler = new Handler(Looper.getMainLooper());
		m_thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// doing() runs on the worker thread, so it must not touch views.
				final Object result = m_listener.doing(params);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The flag is read on the UI thread just before delivery, so a cancel made
						// before this runs drops the result.
						if (!m_isCancelled)
							m_listener.ended(result);
					}
				});
			}
		});
		m_thread.start();
	}

	public void cancel(boolean mayInterruptIfRunning) {
		m_isCancelled = true;
		// Interrupting only raises a flag; doing() stops early only if it checks for it or blocks.
		if (mayInterruptIfRunning && m_thread != null && m_thread != Thread.currentThread())
			m_thread.interrupt();
	}
}

/*
 * Queues file writes and deletes by key and performs one per run() call on the executor that
 * schedules it. The enqueue methods and run share the operations list under lock, while file and
 * preferences work happens outside it. A write saves a version header and a format header, then
 * the body, optionally passed through StringCodec.unmaskString; a delete removes the file and its
 * preferences copy. After each operation, queued operations of the same kind for that key that are
 * no newer are dropped.
 */
package com.mirovel.android.core.utilities.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.mirovel.android.core.base.AppLogger;
import d.a.a.a.y.codec.StringCodec;

public class WriteObjectHelper implements Runnable {
	private enum OperationType {
		WRITE,
		DELETE,
	}

	private class WriteOperation {
		private String key;
		private Object value;
		private long timestamp;
		private Class type;
		private OperationType operation;
		private boolean encrypted;
		private boolean cached;

		@Override public String toString() {
			return "";
		}
	}

	/**
	 * Guards every change to operations.
	 */
	private final Object lock = new Object();

	private Context context;
	private String secretKey;
	private SharedPreferences preferences;
	private List<WriteOperation> operations;

	private WriteObjectHelper(Context context, String secretKey, SharedPreferences preferences) {
		this.context = context;
		this.secretKey = secretKey;
		this.preferences = preferences;

		operations = new ArrayList<WriteObjectHelper.WriteOperation>();
	}

	public static WriteObjectHelper create(Context context, String secretKey, SharedPreferences preferences) {
		WriteObjectHelper instance = new WriteObjectHelper(context, secretKey, preferences);
		return instance;
	}

	private void deleteObject(String key) {
		AppLogger.info("StorageManager#WriteObjectHelper", "deleteObject: " + key);

		// Taken before deleting, so deletes queued after this point stay queued.
		long stamp = System.nanoTime();

		StringCodec.passthrough(key, this.secretKey);

		try {
			context.deleteFile(key);
		} catch (Exception e) {
			AppLogger.exceptionWithMessage("StorageManager#WriteObjectHelper", "StorageManager delete operation fail. Key: " + key,
											e);
		}

		preferences.edit().remove(key).apply();

		removeStaleDeletes(key, stamp);
	}

	private void removeStaleWrites(String key, long stamp) {
		synchronized (lock) {
			Iterator<WriteOperation> iterator = operations.iterator();

			while (iterator.hasNext()) {
				WriteOperation op = iterator.next();

				// Removal stops at the first delete for the key, so writes queued after a delete
				// still run after it.
				if (op.key.equals(key) && op.operation == OperationType.WRITE && op.timestamp <= stamp) {
					iterator.remove();
				}

				if (op.key.equals(key) && op.operation == OperationType.DELETE) {
					break;
				}
			}
		}
	}

	private void writeObject(Class type, String key, Object value, boolean encrypted, boolean cached) {
		AppLogger.info("StorageManager#WriteObjectHelper", "writeObject: " + key);

		long stamp = System.nanoTime();

		StringCodec.passthrough(key, this.secretKey);

		try {
			StringifyContainer data = ((Stringifiable)value).writeToStringify();
			String content = "";

			// The version is zero-padded to three digits: 7 gives "007", 42 gives "042", and 123
			// stays "123"; ObjectReader parses these three characters back.
			content += (data.getVersion() < 100
					? (data.getVersion() < 10 ? "00" + data.getVersion() : "0" + data.getVersion())
					: data.getVersion()) + "\u00A2\n";
			content += data.getFormat().getIdentifier() + "$\n";

			if (encrypted) {
				content += StringCodec.unmaskString(data.getContent());
			} else {
				content += data.getContent();
			}

			// Keep a backup copy in shared preferences
			if (cached) {
				preferences.edit().putString(key, content).apply();
			}

			// Write to file
			context.deleteFile(key);
			FileOutputStream outputStream = context.openFileOutput(key, Context.MODE_PRIVATE);
			OutputStreamWriter writer = new OutputStreamWriter(outputStream);

			writer.write(content);
			writer.close();
			outputStream.close();
		} catch (Exception e) {
			AppLogger.exceptionWithMessage("StorageManager#WriteObjectHelper", "StorageManager write operation fail. Type: " + type
					+ " Key: " + key + "\nObject: " + (encrypted ? "***" : value), e);
		}

		// This also runs after a failed write, so a failed write is dropped from the queue rather
		// than retried.
		removeStaleWrites(key, stamp);
	}

	public void enqueueDelete(String key, long stamp) {
		WriteOperation op = new WriteOperation();

		op.timestamp = stamp;
		op.key = key;
		op.operation = OperationType.DELETE;

		synchronized (lock) {
			operations.add(op);
		}
	}

	public void enqueueWrite(Class type, String key, Object value, long stamp, boolean encrypted, boolean cached) {
		WriteOperation op = new WriteOperation();

		op.timestamp = stamp;
		op.key = key;
		op.encrypted = encrypted;
		op.value = value;
		op.operation = OperationType.WRITE;
		op.type = type;
		op.cached = cached;

		synchronized (lock) {
			operations.add(op);
		}
	}

	public void removeStaleDeletes(String key, long stamp) {
		synchronized (lock) {
			Iterator<WriteOperation> iterator = operations.iterator();

			while (iterator.hasNext()) {
				WriteOperation op = iterator.next();

				// Example: with [D1 k, W2 k, D3 k], deleting k removes D1, the loop stops at W2,
				// and D3 stays to run after W2.
				if (op.key.equals(key) && op.operation == OperationType.DELETE && op.timestamp <= stamp) {
					iterator.remove();
				}

				if (op.key.equals(key) && op.operation == OperationType.WRITE) {
					break;
				}
			}
		}
	}

	@Override public void run() {
		// A run whose operation was already handled by an earlier run returns here.
		if (operations == null || operations.size() == 0) {
			return;
		}

		WriteOperation op;

		synchronized (lock) {
			op = operations.get(0);

			// Write only the newest queued value for this key before any delete of it
			if (op.operation == OperationType.WRITE) {
				// Example: with [W1 k=a, W2 j, W3 k=b, D4 k, W5 k=c], this picks W3 and writes b;
				// removeStaleWrites then drops W1 and W3 and stops at D4, so later runs handle W2,
				// D4 and W5 in that order.
				for (WriteOperation next : operations) {
					if (next.key.equals(op.key)) {
						if (next.operation == OperationType.DELETE) {
							break;
						}
						op = next;
					}
				}
			}
		}

		// The I/O happens outside the lock so enqueue calls are not blocked while a file is
		// written.
		if (op.operation == OperationType.DELETE) {
			deleteObject(op.key);
		} else {
			writeObject(op.type, op.key, op.value, op.encrypted, op.cached);
		}
	}
}

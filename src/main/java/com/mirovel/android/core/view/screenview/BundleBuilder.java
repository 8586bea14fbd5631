package com.mirovel.android.core.view.screenview;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bundle builder for to pass screen bundle screen on history
 *
 * @param <T> Builder type
 */
@SuppressWarnings("unchecked")
public class BundleBuilder<T extends BundleBuilder> {

	/**
	 * Bundle for holding arguments
	 */
	protected Bundle arguments;

	/**
	 * The bundle is created on the first with* call, so a builder with no extras keeps arguments
	 * null. Subclasses reading the protected field directly see null until then.
	 */
	private Bundle getArguments() {
		if (arguments == null) {
			arguments = new Bundle();
		}
		return arguments;
	}

	/**
	 * T is meant to be the subclass itself, so chained with* calls return the subclass type and
	 * its own builder methods stay reachable without casts.
	 */
	public BundleBuilder() {
	}

	/**
	 * Set boolean value with key for bundle
	 *
	 * @param key   String key
	 * @param value boolean
	 *
	 * @return the t
	 */
	public T withExtraBoolean(String key, boolean value) {
		// Every with* call writes into the same bundle, and a later call with the same key
		// replaces the earlier value, even one of a different type. The last call for a key wins.
		getArguments().putBoolean(key, value);
		return getThis();
	}

	/**
	 * with extra boolean array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraBooleanArray(String key, boolean[] value) {
		getArguments().putBooleanArray(key, value);
		return getThis();
	}

	/**
	 * with extra bundle t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraBundle(String key, Bundle value) {
		getArguments().putBundle(key, value);
		return getThis();
	}

	/**
	 * with extra byte t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraByte(String key, byte value) {
		getArguments().putByte(key, value);
		return getThis();
	}

	/**
	 * with extra byte array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraByteArray(String key, byte[] value) {
		getArguments().putByteArray(key, value);
		return getThis();
	}

	/**
	 * with extra char t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraChar(String key, char value) {
		getArguments().putChar(key, value);
		return getThis();
	}

	/**
	 * with extra char array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraCharArray(String key, char[] value) {
		getArguments().putCharArray(key, value);
		return getThis();
	}

	/**
	 * with extra char sequence t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraCharSequence(String key, CharSequence value) {
		getArguments().putCharSequence(key, value);
		return getThis();
	}

	/**
	 * with extra char sequence array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraCharSequenceArray(String key, CharSequence[] value) {
		getArguments().putCharSequenceArray(key, value);
		return getThis();
	}

	/**
	 * with extra char sequence array list t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
		getArguments().putCharSequenceArrayList(key, value);
		return getThis();
	}

	/**
	 * with extra double t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraDouble(String key, double value) {
		getArguments().putDouble(key, value);
		return getThis();
	}

	/**
	 * with extra double array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraDoubleArray(String key, double[] value) {
		getArguments().putDoubleArray(key, value);
		return getThis();
	}

	/**
	 * with extra float t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraFloat(String key, float value) {
		getArguments().putFloat(key, value);
		return getThis();
	}

	/**
	 * with extra float array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraFloatArray(String key, float[] value) {
		getArguments().putFloatArray(key, value);
		return getThis();
	}

	/**
	 * with extra int t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraInt(String key, int value) {
		getArguments().putInt(key, value);
		return getThis();
	}

	/**
	 * with extra int array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraIntArray(String key, int[] value) {
		getArguments().putIntArray(key, value);
		return getThis();
	}

	/**
	 * with extra integer array list t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraIntegerArrayList(String key, ArrayList<Integer> value) {
		getArguments().putIntegerArrayList(key, value);
		return getThis();
	}

	/**
	 * with extra long t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraLong(String key, long value) {
		getArguments().putLong(key, value);
		return getThis();
	}

	/**
	 * with extra long array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraLongArray(String key, long[] value) {
		getArguments().putLongArray(key, value);
		return getThis();
	}

	/**
	 * with extra parcelable t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraParcelable(String key, Parcelable value) {
		getArguments().putParcelable(key, value);
		return getThis();
	}

	/**
	 * with extra parcelable array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraParcelableArray(String key, Parcelable[] value) {
		getArguments().putParcelableArray(key, value);
		return getThis();
	}

	/**
	 * with extra parcelable array list t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
		getArguments().putParcelableArrayList(key, value);
		return getThis();
	}

	/**
	 * with extra serializable t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraSerializable(String key, Serializable value) {
		getArguments().putSerializable(key, value);
		return getThis();
	}

	/**
	 * with extra short t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraShort(String key, short value) {
		getArguments().putShort(key, value);
		return getThis();
	}

	/**
	 * with extra short array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraShortArray(String key, short[] value) {
		getArguments().putShortArray(key, value);
		return getThis();
	}

	/**
	 * with extra sparse parcelable array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraSparseParcelableArray(String key, SparseArray<? extends Parcelable> value) {
		getArguments().putSparseParcelableArray(key, value);
		return getThis();
	}

	/**
	 * with extra string t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraString(String key, String value) {
		getArguments().putString(key, value);
		return getThis();
	}

	/**
	 * with extra string array t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraStringArray(String key, String[] value) {
		getArguments().putStringArray(key, value);
		return getThis();
	}

	/**
	 * with extra string array list t.
	 *
	 * @param key   the key
	 * @param value the value
	 *
	 * @return the t
	 */
	public T withExtraStringArrayList(String key, ArrayList<String> value) {
		getArguments().putStringArrayList(key, value);
		return getThis();
	}

	/**
	 * Set bundle value for bundle
	 *
	 * @param value Bundle value
	 *
	 * @return the t
	 */
	public T withExtras(Bundle value) {
		// Replaces the whole bundle instead of merging into it. Extras added before this call are
		// dropped, and later with* calls write into the passed bundle itself. A null value makes
		// the next with* call start a fresh bundle.
		this.arguments = value;
		return getThis();
	}

	/**
	 * The unchecked cast is only right when T names this object's own class. Otherwise the caller
	 * gets a ClassCastException where the result is assigned, not here.
	 */
	private T getThis() {
		return (T) this;
	}
}

// Stand-in for the AIR runtime's FREObject: the AIR runtime can't be had here. It holds one
// String, Boolean or Integer.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return (String) as(String.class);
	}

	public boolean getAsBool() {
		return (Boolean) as(Boolean.class);
	}

	public int getAsInt() {
		return (Integer) as(Integer.class);
	}

	private Object as(Class<?> type) {
		if (value != null && !type.isInstance(value)) {
			// A type mismatch throws IllegalStateException in this stub, where AIR throws
			// FRETypeMismatchException.
			throw new IllegalStateException("FREObject holds " + value.getClass().getSimpleName() + ", not " + type.getSimpleName());
		}
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}

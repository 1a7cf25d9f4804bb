package com.mc.ui.framework.components.editors;

import java.lang.reflect.Method;

/**
 * The class provides access to property values of an object by using getXxx and setXxx methods.
 * {@link ObjectFieldAccessor} does not keep reference to property values. Instead it always uses
 * current values returned by the objects methods.
 */
public class ObjectFieldAccessor {
	private final Object m_object;
	private final Class<?> m_objectClass;

	/**
	 * Creates a new ObjectFieldAccessor for the specified object.
	 * @param object Some object with getXxx and setXxx methods
	 */
	public ObjectFieldAccessor (final Object object) {
		m_object = object;
		// The object must not be null, because getClass throws NullPointerException here.
		m_objectClass = object.getClass();
	}

	/**
	 * Returns the return type of the getXxx method of the specified property.
	 * @param field
	 * The name of the property. Note that field name is case-sensitive and
	 * should be exactly the name of the property without get or set prefix.
	 * @return Type of the property.
	 * @throws RuntimeException
	 * Indicates programming error: no corresponding getXxx in the class of
	 * the object.
	 */
	public Class<?> getFieldType (final String field) {
		// A lookup failure surfaces as the RuntimeException from getMethod, without further
		// wrapping.
		return getGetter (field).getReturnType();
	}

	/**
	 * Returns a value of the specified property of the object.
	 * @param field
	 * The name of the property whose value should be got. Note that field
	 * name is case-sensitive and should be exactly the name of the
	 * property without get or set prefix.
	 * @param type
	 * A type that the corresponding return value of the getXxx method is
	 * cast to.
	 * @param <T>
	 * The type of the return value.
	 * @return Value of the property.
	 * @throws RuntimeException
	 * Indicates programming error: no corresponding getXxx in the class of
	 * the object.
	 */
	public <T> T getFieldValue (final String field, final Class<T> type) {
		try {
			final Method getter = getGetter (field);
			// A null result passes through cast. A value that is not of type fails with
			// ClassCastException, which is wrapped below like a missing getter.
			return type.cast (getter.invoke (m_object));
		} catch (Exception e) {
			throw new RuntimeException (
					"Programming error: unable to invoke getter for \"" + field + "\" on " + m_object, e);
		}
	}

	/**
	 * Sets the given value as a value of the specified property of the object.
	 * The type of the new value must be exactly the same as parameter type in setXxx
	 * method (it can not be base class).
	 * @param field
	 * The name of the property whose value should be set. Note that field
	 * name is case-sensitive and should be exactly the name of the
	 * property without get or set prefix.
	 * @param value
	 * New value of the property.
	 * @throws RuntimeException
	 * Indicates programming error: no corresponding setXxx in the class of
	 * the object or type of the specified value is wrong.
	 */
	public void setFieldValue (final String field, final Object value) {
		try {
			// A null value fails at getClass and is wrapped below. The lookup uses the runtime
			// class, so a setter that takes a supertype or an interface is not found.
			final Method setter = getSetter (field, value.getClass());
			setter.invoke (m_object, value);
		} catch (Exception e) {
			throw new RuntimeException (
					"Programming error: unable to invoke setter for \"" + field + "\" on " + m_object, e);
		}
	}

	private Method getGetter(final String field) {
		// Field "Name" looks up getName; isXxx getters are not found.
		return getMethod ("get" + field);
	}

	/**
	 * Integer, Double and Boolean first try the primitive parameter, so an Integer reaches
	 * setCount(int). If there is none, the boxed type is tried. Other wrappers such as Long only
	 * match a boxed parameter.
	 */
	private Method getSetter(final String field, final Class<?> parameterType) {
		final Class<?> unboxedClass;
		if (parameterType == Integer.class) {
			unboxedClass = Integer.TYPE;
		} else if (parameterType == Double.class) {
			unboxedClass = Double.TYPE;
		} else if (parameterType == Boolean.class) {
			unboxedClass = Boolean.TYPE;
		} else {
			unboxedClass = parameterType;
		}
		try {
			return m_objectClass.getMethod("set" + field, unboxedClass);
		} catch (NoSuchMethodException e) {
			return getMethod("set" + field, parameterType);
		}
	}

	/**
	 * Only public methods, including inherited ones, are found.
	 */
	private Method getMethod (final String methodName, final Class<?>... parameterTypes) {
		try {
			return m_objectClass.getMethod(methodName, parameterTypes);
		} catch (SecurityException e) {
			throw new RuntimeException (
					"Programming error: can not access \"" + methodName + "\" of " + m_object, e);
		} catch (NoSuchMethodException e) {
			throw  new RuntimeException (
					"Programming error: no \"" + methodName + "\" in " + m_object, e);
		}
	}
}

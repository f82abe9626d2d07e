/*
 * Works with JavaBeans properties through reflection: each class's introspected BeanInfo is cached
 * in a concurrent map, a descriptor is found by name, and its getter or setter is invoked.
 * Reflection failures are logged and printed rather than thrown, so a read comes back null and a
 * write is silently skipped. Values written through a setter first pass through formatValue, which
 * turns BigInteger and Integer into Long and SQL dates into java.util.Date.
 */
package com.dortavik.driver.common.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for bean manipulation
 */
public final class BeanUtils {
  private static final Logger log = LoggerFactory.getLogger(BeanUtils.class);
  /**
   * The cache is shared by all threads, keyed by class, and never evicted.
   */
  private static final ConcurrentMap<Class<?>, BeanInfo> BEAN_INFO_MAP = new ConcurrentHashMap<Class<?>, BeanInfo>();

  private BeanUtils() {

  }

  public static PropertyDescriptor[] getPropertyDescriptors(final Class<?> clazz) {
    BeanInfo beanInfo = BEAN_INFO_MAP.get(clazz);
    try {
      if (beanInfo == null) {
        BeanInfo newBeanInfo = Introspector.getBeanInfo(clazz);
        // If two threads introspect the same class at once, putIfAbsent keeps the first stored
        // BeanInfo, and both threads end up returning that instance.
        beanInfo = BEAN_INFO_MAP.putIfAbsent(clazz, newBeanInfo);
        if (beanInfo == null) {
          beanInfo = newBeanInfo;
        }
      }
    } catch (IntrospectionException e) {
      log.error("Error occurred while introspecting {} bean class.", clazz.getCanonicalName());
      e.printStackTrace();
    }

    return beanInfo.getPropertyDescriptors();
  }

  public static PropertyDescriptor getPropertyDescriptor(final Class<?> clazz, final String propertyName) {
    PropertyDescriptor[] propertyDescriptors = getPropertyDescriptors(clazz);
    if (propertyDescriptors != null && propertyDescriptors.length > 0) {
      for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
        // The match is exact and case-sensitive, and blank names are skipped. When nothing
        // matches, the result is null.
        if (DriverBusinessUtils.isNotEmpty(propertyDescriptor.getName())
            && propertyDescriptor.getName().equals(propertyName)) {
          return propertyDescriptor;
        }
      }
    }
    return null;
  }

  public static Object getBeanPropertyValue(final Object bean, final PropertyDescriptor propertyDescriptor) {
    Method method = propertyDescriptor.getReadMethod();
    // A property with no getter gives null, the same as a getter that fails or returns null, so
    // callers cannot tell these cases apart.
    if (method != null) {
      try {
        // Access is forced only when the declaring class is not public, since a public getter on
        // such a class would otherwise fail the call.
        makeMethodAccessible(method);
        return method.invoke(bean);
      } catch (IllegalArgumentException e) {
        onGetBeanPropertyValueException(e, bean, method);
      } catch (IllegalAccessException e) {
        onGetBeanPropertyValueException(e, bean, method);
      } catch (InvocationTargetException e) {
        onGetBeanPropertyValueException(e, bean, method);
      }
    }
    return null;
  }

  public static void setBeanPropertyValue(final Object bean, final PropertyDescriptor propertyDescriptor,
                                          final Object value) {
    Method method = propertyDescriptor.getWriteMethod();
    if (method != null) {
      try {
        makeMethodAccessible(method);
        // The setter gets the converted value, not the original. For example, Integer 5 arrives as
        // Long 5, so a setter taking an int or Integer fails with IllegalArgumentException, which
        // is only logged.
        method.invoke(bean, formatValue(value));
      } catch (IllegalArgumentException e) {
        onSetBeanPropertyValueException(e, bean, method);
      } catch (IllegalAccessException e) {
        onSetBeanPropertyValueException(e, bean, method);
      } catch (InvocationTargetException e) {
        onSetBeanPropertyValueException(e, bean, method);
      }
    }
  }

  public static <T> T createBeanInstance(final Class<T> beanClass) {
    try {
      // This needs an accessible no-argument constructor; otherwise the error is logged and null
      // is returned.
      return beanClass.newInstance();
    } catch (InstantiationException e) {
      onCreateBeanInstanceException(e, beanClass);
    } catch (IllegalAccessException e) {
      onCreateBeanInstanceException(e, beanClass);
    }
    return null;
  }

  private static void makeMethodAccessible(final Method method) {
    if (!Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
      method.setAccessible(true);
    }
  }

  private static Object formatValue(final Object value) {
    if (value != null) {
      if (value instanceof BigInteger) {
        // longValue keeps only the low 64 bits, so a BigInteger beyond the long range wraps
        // around.
        return ((BigInteger) value).longValue();
      } else if (value instanceof Integer) {
        return Long.valueOf(value.toString());
      } else if (value instanceof Date) {
        Date sqlDate = (Date) value;
        return new java.util.Date(sqlDate.getTime());
      } else if (value instanceof Timestamp) {
        // getTime carries milliseconds only, so the Timestamp's finer nanoseconds are lost in the
        // copy.
        Timestamp sqlTimestamp = (Timestamp) value;
        return new java.util.Date(sqlTimestamp.getTime());
      } else {
        return value;
      }
    }
    return null;
  }

  private static void onGetBeanPropertyValueException(final Exception e, final Object bean, final Method method) {
    log.error("Error occurred while invoking getter method {} of type {}", method.getName(),
        bean.getClass().getCanonicalName());
    e.printStackTrace();
  }

  private static void onSetBeanPropertyValueException(final Exception e, final Object bean, final Method method) {
    log.error("Error occurred while invoking setter method {} of type {}", method.getName(),
        bean.getClass().getCanonicalName());
    e.printStackTrace();
  }

  private static void onCreateBeanInstanceException(final Exception e, final Class<?> beanClass) {
    log.error("Error occurred while creating instance of class {}.", beanClass.getCanonicalName());
    e.printStackTrace();
  }
}

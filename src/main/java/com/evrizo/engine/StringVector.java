/*
 * Presents a vector of strings, held behind a handle, as a java.util.List. Every public operation
 * goes through a private do* helper or straight to enginesdkJNI. Elements cross as plain String
 * values, so they carry no ownership flags. add, remove and removeRange bump modCount, so
 * iterators fail fast after structural changes.
 */
package com.evrizo.engine;

import java.util.AbstractList;
import java.util.RandomAccess;

public class StringVector extends AbstractList<String> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the vector through enginesdkJNI only when this wrapper owns it; the zeroed handle turns
   * later calls into no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  private String doGet(int index) {
    return enginesdkJNI.StringVector_doGet(swigCPtr, this, index);
  }

  private String doSet(int index, String e) {
    return enginesdkJNI.StringVector_doSet(swigCPtr, this, index, e);
  }

  private void doAdd(String e) {
    enginesdkJNI.StringVector_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, String e) {
    enginesdkJNI.StringVector_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  private String doRemove(int index) {
    return enginesdkJNI.StringVector_doRemove(swigCPtr, this, index);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    enginesdkJNI.StringVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private int doSize() {
    return enginesdkJNI.StringVector_doSize(swigCPtr, this);
  }

  public StringVector() {
    this(enginesdkJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(StringVector other) {
    this(enginesdkJNI.new_StringVector__SWIG_1(StringVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return enginesdkJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    enginesdkJNI.StringVector_reserve(swigCPtr, this, n);
  }

  /**
   * Creates an owned vector sized by initialSize, with initialElement passed for the contents.
   */
  public StringVector(int initialSize, String initialElement) {
    this(enginesdkJNI.new_StringVector__SWIG_2(initialSize, initialElement), true);
  }

  public void clear() {
    enginesdkJNI.StringVector_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return enginesdkJNI.StringVector_isEmpty(swigCPtr, this);
  }

    public StringVector(Iterable<String> array) {
        this();
        for(String e : array) {
            add(e);
        }
    }

  /**
   * reserve runs before the adds; for example, a 4-string array reserves 4 and then adds 4 times.
   */
  public StringVector(String[] array) {
    this();
    this.reserve(array.length);
    for(String e : array) {
        add(e);
    }
  }

  public int size() {
        return doSize();
  }

  public String get(int index) {
        return doGet(index);
  }

  /**
   * Returns true, as Collection.add requires once the element is accepted; modCount is bumped
   * before the call.
   */
  public boolean add(String element) {
        ++modCount;
        doAdd(element);
        return true;
  }

  public void add(int index, String element) {
        ++modCount;
        doAdd(index, element);
  }

  public String remove(int index) {
        ++modCount;
        return doRemove(index);
  }

  /**
   * AbstractList uses this for subList(from, to).clear(), and modCount counts the whole range as
   * one change.
   */
  public void removeRange(int fromIndex, int toIndex) {
        ++modCount;
        doRemoveRange(fromIndex, toIndex);
  }

  /**
   * Returns what doSet yields and leaves modCount unchanged, because replacing an element is not
   * structural.
   */
  public String set(int index, String element) {
        return doSet(index, element);
  }
}

/*
 * Presents a vector of StringPair elements, held behind a handle, as a java.util.List. The public
 * List methods delegate to private do* helpers, each a single enginesdkJNI call. The structural
 * changes add, remove and removeRange bump modCount, so AbstractList iterators fail fast. Wrappers
 * returned by get do not own their pair, while those returned by set and remove do.
 */
package com.evrizo.engine;

import java.util.AbstractList;
import java.util.RandomAccess;

public class StringPairVector extends AbstractList<StringPair> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StringPairVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringPairVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_StringPairVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  /**
   * Ownership false means the returned wrapper never frees the element, which stays in the vector.
   */
  private StringPair doGet(int index) {
    return new StringPair(enginesdkJNI.StringPairVector_doGet(swigCPtr, this, index), false);
  }

  /**
   * The returned wrapper owns its pair, so deleting or finalizing it frees that pair.
   */
  private StringPair doSet(int index, StringPair e) {
    return new StringPair(enginesdkJNI.StringPairVector_doSet(swigCPtr, this, index, StringPair.getCPtr(e), e), true);
  }

  private void doAdd(StringPair e) {
    enginesdkJNI.StringPairVector_doAdd__SWIG_0(swigCPtr, this, StringPair.getCPtr(e), e);
  }

  private void doAdd(int index, StringPair e) {
    enginesdkJNI.StringPairVector_doAdd__SWIG_1(swigCPtr, this, index, StringPair.getCPtr(e), e);
  }

  /**
   * The removed element comes back as an owned wrapper, which frees it once deleted or finalized.
   */
  private StringPair doRemove(int index) {
    return new StringPair(enginesdkJNI.StringPairVector_doRemove(swigCPtr, this, index), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    enginesdkJNI.StringPairVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private int doSize() {
    return enginesdkJNI.StringPairVector_doSize(swigCPtr, this);
  }

  public StringPairVector() {
    this(enginesdkJNI.new_StringPairVector__SWIG_0(), true);
  }

  public StringPairVector(StringPairVector other) {
    this(enginesdkJNI.new_StringPairVector__SWIG_1(StringPairVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return enginesdkJNI.StringPairVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    enginesdkJNI.StringPairVector_reserve(swigCPtr, this, n);
  }

  /**
   * Sized by initialSize, with initialElement passed for the contents.
   */
  public StringPairVector(int initialSize, StringPair initialElement) {
    this(enginesdkJNI.new_StringPairVector__SWIG_2(initialSize, StringPair.getCPtr(initialElement), initialElement), true);
  }

  public void clear() {
    enginesdkJNI.StringPairVector_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return enginesdkJNI.StringPairVector_isEmpty(swigCPtr, this);
  }

    /**
     * Adds each element in iteration order through add, so modCount rises once per element.
     */
    public StringPairVector(Iterable<StringPair> array) {
        this();
        for(StringPair e : array) {
            add(e);
        }
    }

  /**
   * Reserving array.length first lets the adds that follow fill space already set aside; for
   * example, a 3-element array reserves 3 before 3 adds.
   */
  public StringPairVector(StringPair[] array) {
    this();
    this.reserve(array.length);
    for(StringPair e : array) {
        add(e);
    }
  }

  public int size() {
        return doSize();
  }

  public StringPair get(int index) {
        return doGet(index);
  }

  public boolean add(StringPair element) {
        ++modCount;
        doAdd(element);
        return true;
  }

  public void add(int index, StringPair element) {
        ++modCount;
        doAdd(index, element);
  }

  public StringPair remove(int index) {
        ++modCount;
        return doRemove(index);
  }

  public void removeRange(int fromIndex, int toIndex) {
        ++modCount;
        doRemoveRange(fromIndex, toIndex);
  }

  /**
   * Replacing an element is not structural, so modCount is left unchanged and open iterators stay
   * valid.
   */
  public StringPair set(int index, StringPair element) {
        return doSet(index, element);
  }
}

/*
 * Presents a native vector of Conference objects as a java.util List by extending AbstractList.
 * Each public list method forwards to a private do* method that makes one native call on swigCPtr.
 * add, remove and removeRange raise modCount before their native call, so AbstractList iterators
 * fail fast after such edits; set leaves modCount alone because the size does not change. The
 * Iterable and array constructors start from an empty native vector and add elements one at a
 * time.
 */
package com.evrizo.engine;

import java.util.AbstractList;
import java.util.RandomAccess;

public class Conferences extends AbstractList<Conference> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Conferences(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Conferences obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Conferences(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public Conferences(Iterable<Conference> e) {
    this();
    for (Conference x : e)
      add(x);
  }

  public Conferences(Conference[] array) {
    this();
    // Capacity for all elements is requested in one reserve call before the loop of adds.
    reserve(array.length);
    for (Conference x : array)
      add(x);
  }

  private void doAdd(Conference x) {
    enginesdkJNI.Conferences_doAdd__SWIG_0(swigCPtr, this, Conference.getCPtr(x), x);
  }

  private void doAdd(int index, Conference x) {
    enginesdkJNI.Conferences_doAdd__SWIG_1(swigCPtr, this, index, Conference.getCPtr(x), x);
  }

  /**
   * The removed element is wrapped with ownership true, so this Java Conference now frees it.
   */
  private Conference doRemove(int index) {
    return new Conference(enginesdkJNI.Conferences_doRemove(swigCPtr, this, index), true);
  }

  /**
   * Wrapped with ownership false, since the element still lives in the vector.
   */
  private Conference doGet(int index) {
    return new Conference(enginesdkJNI.Conferences_doGet(swigCPtr, this, index), false);
  }

  /**
   * The native call returns the replaced element, which is wrapped with ownership true so Java
   * frees it.
   */
  private Conference doSet(int index, Conference x) {
    return new Conference(enginesdkJNI.Conferences_doSet(swigCPtr, this, index, Conference.getCPtr(x), x), true);
  }

  private int doSize() {
    return enginesdkJNI.Conferences_doSize(swigCPtr, this);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    enginesdkJNI.Conferences_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public Conferences() {
    this(enginesdkJNI.new_Conferences__SWIG_0(), true);
  }

  public Conferences(Conferences other) {
    this(enginesdkJNI.new_Conferences__SWIG_1(Conferences.getCPtr(other), other), true);
  }

  public long capacity() {
    return enginesdkJNI.Conferences_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    enginesdkJNI.Conferences_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return enginesdkJNI.Conferences_isEmpty(swigCPtr, this);
  }

  public void clear() {
    enginesdkJNI.Conferences_clear(swigCPtr, this);
  }

  public Conferences(int count, Conference value) {
    this(enginesdkJNI.new_Conferences__SWIG_2(count, Conference.getCPtr(value), value), true);
  }

  @Override
  public int size() {
    return doSize();
  }

  @Override
  public boolean add(Conference x) {
    // modCount rises before the native call, so it changes even if that call throws.
    modCount++;
    doAdd(x);
    return true;
  }

  @Override
  public void add(int index, Conference x) {
    modCount++;
    doAdd(index, x);
  }

  @Override
  public Conference remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public Conference get(int index) {
    return doGet(index);
  }

  @Override
  public Conference set(int index, Conference x) {
    return doSet(index, x);
  }

  /**
   * Made public here, while AbstractList declares removeRange protected.
   */
  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

}

/*
 * Presents a native list of CallParty elements as a java.util.List, with RandomAccess marking
 * index lookups as cheap. Public list methods delegate to private do* methods, which call
 * enginesdkJNI with the native pointer. Structural changes bump modCount so AbstractList iterators
 * fail fast when the list changes underneath them. Elements read with get come back as non-owning
 * wrappers, while removed or replaced elements come back as owning ones.
 */
package com.evrizo.engine;

import java.util.AbstractList;
import java.util.RandomAccess;

public class CallParties extends AbstractList<CallParty> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CallParties(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallParties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallParties(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public CallParties(Iterable<CallParty> c) {
    this();
    for (CallParty element : c) {
      add(element);
    }
  }

  public CallParties(CallParty[] initialElements) {
    this();
    // Reserving the array length first sizes the native storage once. A null array throws
    // NullPointerException here.
    reserve(initialElements.length);

    for (CallParty element : initialElements) {
      add(element);
    }
  }

  public CallParty get(int index) {
    return doGet(index);
  }

  public CallParty set(int index, CallParty e) {
    // modCount is left alone because replacing an element is not a structural change.
    return doSet(index, e);
  }

  public CallParty remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public void add(int index, CallParty e) {
    modCount++;
    doAdd(index, e);
  }

  public boolean add(CallParty e) {
    modCount++;
    doAdd(e);
    // Always returns true, as the Collection contract requires for a list that accepted the
    // element.
    return true;
  }

  public long capacity() {
    return enginesdkJNI.CallParties_capacity(swigCPtr, this);
  }

  public void clear() {
    enginesdkJNI.CallParties_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return enginesdkJNI.CallParties_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    enginesdkJNI.CallParties_reserve(swigCPtr, this, n);
  }

  public CallParties() {
    this(enginesdkJNI.new_CallParties__SWIG_0(), true);
  }

  public CallParties(CallParties other) {
    this(enginesdkJNI.new_CallParties__SWIG_1(CallParties.getCPtr(other), other), true);
  }

  public CallParties(int count, CallParty value) {
    this(enginesdkJNI.new_CallParties__SWIG_2(count, CallParty.getCPtr(value), value), true);
  }

  private int doSize() {
    return enginesdkJNI.CallParties_doSize(swigCPtr, this);
  }

  private void doAdd(CallParty x) {
    enginesdkJNI.CallParties_doAdd__SWIG_0(swigCPtr, this, CallParty.getCPtr(x), x);
  }

  private void doAdd(int index, CallParty x) {
    enginesdkJNI.CallParties_doAdd__SWIG_1(swigCPtr, this, index, CallParty.getCPtr(x), x);
  }

  private CallParty doRemove(int index) {
    // The removed element is returned as an owning wrapper, so its native memory is released when
    // that wrapper is deleted or finalized.
    return new CallParty(enginesdkJNI.CallParties_doRemove(swigCPtr, this, index), true);
  }

  private CallParty doGet(int index) {
    // Ownership is false, so deleting the returned wrapper frees nothing and the element stays in
    // the list.
    return new CallParty(enginesdkJNI.CallParties_doGet(swigCPtr, this, index), false);
  }

  private CallParty doSet(int index, CallParty val) {
    // The returned value is wrapped as owned, like the one from doRemove.
    return new CallParty(enginesdkJNI.CallParties_doSet(swigCPtr, this, index, CallParty.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    enginesdkJNI.CallParties_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}

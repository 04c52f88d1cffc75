/*
 * A java.util.List of Call backed by a sequence behind swigCPtr. The public list methods delegate
 * to private do... helpers that forward to enginesdkJNI. Structural changes bump modCount so that
 * AbstractList iterators fail fast if the list changes during iteration. Elements come back as
 * Call wrappers with ownership false, or as null for a zero handle. Every constructor ends up
 * holding an owned sequence.
 */
package com.evrizo.engine;

import java.util.AbstractList;
import java.util.RandomAccess;

public class Calls extends AbstractList<Call> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Calls(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Calls obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Calls(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public long capacity() {
    return enginesdkJNI.Calls_capacity(swigCPtr, this);
  }

  public void clear() {
    enginesdkJNI.Calls_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return enginesdkJNI.Calls_isEmpty(swigCPtr, this);
  }

  /**
   * Public here, unlike AbstractList's protected version. AbstractList's subList(...).clear() also
   * reaches it through the parent list.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    enginesdkJNI.Calls_reserve(swigCPtr, this, n);
  }

  public int size() {
    return doSize();
  }

  /**
   * Both doAdd overloads pass the element's handle from getCPtr, so a null element is sent as 0.
   */
  private void doAdd(Call x) {
    enginesdkJNI.Calls_doAdd__SWIG_0(swigCPtr, this, Call.getCPtr(x), x);
  }

  private void doAdd(int index, Call x) {
    enginesdkJNI.Calls_doAdd__SWIG_1(swigCPtr, this, index, Call.getCPtr(x), x);
  }

  private Call doGet(int index) {
    long cPtr = enginesdkJNI.Calls_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new Call(cPtr, false);
  }

  private Call doRemove(int index) {
    long cPtr = enginesdkJNI.Calls_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new Call(cPtr, false);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    enginesdkJNI.Calls_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private Call doSet(int index, Call val) {
    long cPtr = enginesdkJNI.Calls_doSet(swigCPtr, this, index, Call.getCPtr(val), val);
    return (cPtr == 0) ? null : new Call(cPtr, false);
  }

  private int doSize() {
    return enginesdkJNI.Calls_doSize(swigCPtr, this);
  }

  public Calls() {
    this(enginesdkJNI.new_Calls__SWIG_0(), true);
  }

  public Calls(Calls other) {
    this(enginesdkJNI.new_Calls__SWIG_1(Calls.getCPtr(other), other), true);
  }

  /**
   * initial.length goes to reserve before the adds. For a three-element array that means
   * reserve(3) followed by three add calls, each bumping modCount. The Iterable form below skips
   * reserve because it has no length.
   */
  public Calls(Call[] initial) {
    this();
    reserve(initial.length);
    for (Call element : initial) {
       add(element);
    }
  }

  public Calls(Iterable<Call> initial) {
    this();
    for (Call element : initial) {
       add(element);
    }
  }

  public Call get(int index) {
    return doGet(index);
  }

  /**
   * set leaves modCount alone, because replacing an element is not a structural change under the
   * AbstractList contract.
   */
  public Call set(int index, Call e) {
    return doSet(index, e);
  }

  /**
   * Returns true unconditionally, as Collection.add requires when the list has changed.
   */
  public boolean add(Call e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Call e) {
    modCount++;
    doAdd(index, e);
  }

  /**
   * The returned wrapper has ownership false and is null when enginesdkJNI gives back a zero
   * handle.
   */
  public Call remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public Calls(int count, Call value) {
    this(enginesdkJNI.new_Calls__SWIG_2(count, Call.getCPtr(value), value), true);
  }

}

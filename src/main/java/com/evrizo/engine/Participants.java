/*
 * Exposes a native vector of conference participants as a java.util List: every read and write
 * goes through JNI on the held pointer, and AbstractList builds iteration, equality and its other
 * operations on top of size, get, set, add and remove. Constructors either wrap an existing
 * pointer or create a new owned native vector that is empty, copied or filled.
 */
package com.evrizo.engine;

import java.util.AbstractList;
import java.util.RandomAccess;

public class Participants extends AbstractList<Conference.Participant> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Participants(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Participants obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_Participants(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates an empty owned native vector first, then appends the elements one at a time in
   * iteration order.
   */
  public Participants(Iterable<Conference.Participant> iterable) {
    this();
    for (Conference.Participant e : iterable)
      add(e);
  }

  public Participants(Participants other) {
    this(enginesdkJNI.new_Participants__SWIG_1(Participants.getCPtr(other), other), true);
  }

  public long capacity() {
    return enginesdkJNI.Participants_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    enginesdkJNI.Participants_reserve(swigCPtr, this, n);
  }

  public Participants() {
    this(enginesdkJNI.new_Participants__SWIG_0(), true);
  }

  public boolean isEmpty() {
    return enginesdkJNI.Participants_isEmpty(swigCPtr, this);
  }

  public void clear() {
    enginesdkJNI.Participants_clear(swigCPtr, this);
  }

  public Participants(int count, Conference.Participant value) {
    this(enginesdkJNI.new_Participants__SWIG_2(count, Conference.Participant.getCPtr(value), value), true);
  }

  public Participants(Conference.Participant[] initialElements) {
    this();
    // Reserving the array length up front lets the native vector allocate once before the appends.
    reserve(initialElements.length);

    for (Conference.Participant element : initialElements) {
      add(element);
    }
  }

  public int size() {
    return (int)doSize();
  }

  public Conference.Participant get(int index) {
    return doGet(index);
  }

  public Conference.Participant set(int index, Conference.Participant e) {
    return doSet(index, e);
  }

  public boolean add(Conference.Participant e) {
    // Structural changes bump modCount so iterators from AbstractList fail fast if the list
    // changes under them; set leaves it alone because it keeps the size.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Conference.Participant e) {
    modCount++;
    doAdd(index, e);
  }

  public Conference.Participant remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  private int doSize() {
    return enginesdkJNI.Participants_doSize(swigCPtr, this);
  }

  private void doAdd(Conference.Participant e) {
    enginesdkJNI.Participants_doAdd__SWIG_0(swigCPtr, this, Conference.Participant.getCPtr(e), e);
  }

  private void doAdd(int index, Conference.Participant e) {
    enginesdkJNI.Participants_doAdd__SWIG_1(swigCPtr, this, index, Conference.Participant.getCPtr(e), e);
  }

  private Conference.Participant doRemove(int index) {
    // The removed element comes back in a wrapper marked as owning (true), unlike the one doGet
    // returns.
    return new Conference.Participant(enginesdkJNI.Participants_doRemove(swigCPtr, this, index), true);
  }

  private Conference.Participant doGet(int index) {
    // Passes false, so the wrapper does not take ownership of the element; the native vector keeps
    // it.
    return new Conference.Participant(enginesdkJNI.Participants_doGet(swigCPtr, this, index), false);
  }

  private Conference.Participant doSet(int index, Conference.Participant e) {
    // Returns the element that was at index before, as List.set requires, in a wrapper marked as
    // owning.
    return new Conference.Participant(enginesdkJNI.Participants_doSet(swigCPtr, this, index, Conference.Participant.getCPtr(e), e), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    enginesdkJNI.Participants_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}

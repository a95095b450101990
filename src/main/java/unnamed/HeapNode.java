package unnamed;

/**
 * getIndex must equal the node's slot. After removal the index is -1 and the heap is null.
 */
public interface HeapNode {
  /**

     Sets the index of the HeapNode in the PriorityHeap

     @param value the new index of the HeapNode
  */
  void setIndex(int value);
  /**

     Sets the PriorityHeap containing the HeapNode

     @param heap the PriorityHeap containing the HeapNode
  */
  void setHeap (PriorityHeap heap);

  /**

     Gets the index of the HeapNode in the PriorityHeap

     @return int the index of the HeapNode in the PriorityHeap
  */
  int getIndex();
  /**

     Gets the PriorityHeap containing the HeapNode

     @return the PriorityHeap containing the HeapNode
  */
  PriorityHeap getHeap();
}

/*
 * Keeps HeapNode objects in an array-based binary min-heap ordered by their Comparable compareTo.
 * The parent of slot i is at (i - 1) / 2, and its children are at 2i + 1 and 2i + 2. The element
 * count lives in a separate size holder. Every move goes through swap, so each node's own index
 * stays equal to its slot. removeAt detaches the removed node by clearing its heap and setting its
 * index to -1.
 */
package unnamed;

public class PriorityHeap {
  /**
   * Null until assigned elsewhere; peek then returns null, while the other methods throw on it.
   */
  public HeapNode[] heap;
  private final SizeHolder size;

  public PriorityHeap() {
    this.size = new SizeHolder(0, EmptyContext.a);
  }

  /**
   * Besides exchanging the two slots, rewrites both nodes' stored indices so getIndex stays
   * consistent with the array.
   */
  private final void swap(int i, int j) {
    HeapNode[] heap = this.heap;
    heap.getClass();
    HeapNode node1 = heap[j];
    node1.getClass();
    HeapNode node2 = heap[i];
    node2.getClass();
    heap[i] = node1;
    heap[j] = node2;
    node1.setIndex(i);
    node2.setIndex(j);
  }

  public final int size() {
    return this.size.b;
  }

  /**
   * Returns the node at slot 0, the smallest, without removing it.
   */
  public final HeapNode peek() {
    HeapNode[] heap = this.heap;
    return heap != null ? heap[0] : null;
  }

  /**
   * Same as peek, but under this object's monitor.
   */
  public final HeapNode peekSynchronized() {
    HeapNode value;
    synchronized (this) {
      value = this.peek();
    }
    return value;
  }

  public final HeapNode removeAt(int index) {
    boolean flag = DebugFlags.enabled;
    HeapNode[] heap = this.heap;
    heap.getClass();
    // Size shrinks first, so size() now names the last occupied slot, which is where the removed
    // node ends up.
    this.setSize(this.size() - 1);
    // move the last node into the freed slot, then restore the heap order
    sift: {
      // When the removed slot was the last one, nothing moves. Example: with size 5, removing
      // index 1 makes the size 4, moves slot 4's node into slot 1, and compares it with parent 0.
      if (index < this.size()) {
        this.swap(index, this.size());
        int j = (index - 1) / 2;
        if (index > 0) {
          HeapNode node = heap[index];
          node.getClass();
          HeapNode node2 = heap[j];
          node2.getClass();
          // A moved node smaller than its parent can only need to go up, so sifting down is
          // skipped.
          if (((Comparable)node).compareTo(node2) < 0) {
            this.swap(index, j);
            this.siftUp(j);
            break sift;
          }
        }

        while(true) {
          // Otherwise it sifts down toward the smaller of two children. The loop stops on equal
          // nodes because of the <= test.
          j = 2 * index + 1;
          if (j >= this.size())
            break;

          HeapNode[] current = this.heap;
          current.getClass();

          if (j + 1 < this.size()) {
            HeapNode node2 = current[j + 1];
            node2.getClass();
            HeapNode node3 = current[j];
            node3.getClass();

            if (((Comparable)node2).compareTo(node3) < 0)
              ++j;
          }

          HeapNode node = current[index];
          node.getClass();
          HeapNode node3 = current[j];
          node3.getClass();

          if (((Comparable)node).compareTo(node3) <= 0)
            break;

          this.swap(index, j);
          index = j;
        }
      }
    }

    // After any swap the removed node sits at the old last slot, which is cleared so the array
    // drops its reference.
    HeapNode node = heap[this.size()];
    node.getClass();

    node.setHeap(null);
    node.setIndex(-1);
    heap[this.size()] = null;
    return node;
  }

  public final void setSize(int newSize) {
    this.size.b = newSize;
  }

  /**
   * For positive i, i - 1 >> 1 equals (i - 1) / 2, so from slot 6 the parents checked are 2 and
   * then 0. It stops at the root or when the parent is not greater.
   */
  public final void siftUp(int index) {
    for (int i = index;
         i > 0;
         i = i - 1 >> 1) {
      HeapNode[] heap = this.heap;
      heap.getClass();
      int j = i - 1 >> 1;
      HeapNode node = heap[j];
      node.getClass();
      HeapNode node2 = heap[i];
      node2.getClass();

      if (((Comparable) node).compareTo(node2) > 0) {
        this.swap(i, j);
      } else break;
    }
  }

  public final boolean isEmpty() {
    return this.size() == 0;
  }
}

/*
 * Acts as one Function whose behaviour is fixed by the integer kind given at construction. apply
 * switches on that kind to read a field of a record, convert a boxed value, build an object, or
 * normalize a list of ranges into an immutable range set. andThen and compose hand off to the
 * interface defaults, so chaining works the same for every kind. The input must be of the type the
 * chosen kind casts to, or apply throws ClassCastException.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class FunctionDispatcher implements Function {
   /**
    * Selects the branch in apply; kinds 0 to 19 each have a case, and any other value falls to the
    * default, which expects a SetBuilder.
    */
   private final int kind;

   public FunctionDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Every branch, default included, returns the interface's default composition, so kind does not
    * affect the result here.
    */
   public final Function andThen(Function after) {
      switch (this.kind) {
         case 0:
            return Function.super.andThen(after);
         case 1:
            return Function.super.andThen(after);
         case 2:
            return Function.super.andThen(after);
         case 3:
            return Function.super.andThen(after);
         case 4:
            return Function.super.andThen(after);
         case 5:
            return Function.super.andThen(after);
         case 6:
            return Function.super.andThen(after);
         case 7:
            return Function.super.andThen(after);
         case 8:
            return Function.super.andThen(after);
         case 9:
            return Function.super.andThen(after);
         case 10:
            return Function.super.andThen(after);
         case 11:
            return Function.super.andThen(after);
         case 12:
            return Function.super.andThen(after);
         case 13:
            return Function.super.andThen(after);
         case 14:
            return Function.super.andThen(after);
         case 15:
            return Function.super.andThen(after);
         case 16:
            return Function.super.andThen(after);
         case 17:
            return Function.super.andThen(after);
         case 18:
            return Function.super.andThen(after);
         case 19:
            return Function.super.andThen(after);
         default:
            return Function.super.andThen(after);
      }
   }

   /**
    * Each case casts input to its expected type and stores one value in result, which is returned
    * after the switch. For example, kind 9 with Integer 0 computes Math.sin(0.0) and returns the
    * boxed Double 0.0.
    */
   public final Object apply(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = ((LaunchSource)input).sourceLabel;
            break;
         case 1:
            result = AppUsageUtil.booleanToDouble((Boolean)input);
            break;
         case 2:
            result = ((LaunchSource)input).sourceType;
            break;
         case 3:
            result = ((AppUsageRecord)input).averageUsage;
            break;
         case 4:
            result = AppUsageUtil.mapStateToIndex((Integer)input);
            break;
         case 5:
            result = ((LaunchSource)input).sourcePackage;
            break;
         case 6:
            result = ((AppUsageRecord)input).foregroundRatio;
            break;
         case 7:
            result = AppUsageUtil.mapBucketToIndex((Integer)input);
            break;
         case 8:
            result = AppUsageFeatureUtils.hourOfDay((Long)input);
            break;
         case 9:
            // The integer is widened to double and read as radians, both here and in the cosine
            // case below.
            result = Math.sin((double)((Integer)input));
            break;
         case 10:
            result = Math.cos((double)((Integer)input));
            break;
         case 11:
            result = ((AppUsageRecord)input).timestamp;
            break;
         case 12:
            result = AppUsageFeatureUtils.dayOfWeek((Long)input);
            break;
         case 13:
            result = ((AppUsageRecord)input).launchSource;
            // A record with no launch source yields LaunchSource.DEFAULT, so this kind never
            // returns null.
            if (result == null) {
               result = LaunchSource.DEFAULT;
            }
            break;
         case 14:
            result = ((LaunchSource)input).sourceActivity;
            break;
         case 15:
            String key = (String)input;
            // Each call returns a new empty ArrayList, whatever the key string is.
            result = new ArrayList();
            break;
         case 16:
            result = ((SliderInteraction)input).proto;
            break;
         case 17:
            result = new SliderInteraction((ViewportState)input);
            break;
         case 18:
            // The wrapper's list is sorted by lower bound and walked once. Each range absorbs the
            // following ranges it is connected to, and the survivor is appended to the builder,
            // giving an ordered list of ranges.
            ClientWrapper wrapper = (ClientWrapper)input;
            List ranges = (List)wrapper.delegate;
            ListBuilder builder = new ListBuilder(ranges.size());
            Range allRange = Range.ALL;
            // The sort works in place on the wrapper's own list, so the caller's list is reordered
            // as well.
            Collections.sort(ranges, RangeOrderings.BY_LOWER_BOUND);
            Iterator iterator = ranges.iterator();
            Object peeking;
            // An iterator that already supports peeking is reused; any other is wrapped so the
            // inner loop can look one range ahead.
            if (iterator instanceof PeekableIterator) {
               peeking = (PeekableIterator)iterator;
            } else {
               peeking = new PeekableIterator(iterator);
            }

            while (((PeekableIterator)peeking).hasNext()) {
               Range current = (Range)((PeekableIterator)peeking).next();

               while (((PeekableIterator)peeking).hasNext()) {
                  // Fills the one-element lookahead by writing the wrapper's fields directly. This
                  // has the same effect as a peek call and leaves the range in place for the next
                  // call to next().
                  if (!((PeekableIterator)peeking).hasPeeked) {
                     ((PeekableIterator)peeking).peeked = ((PeekableIterator)peeking).iterator.next();
                     ((PeekableIterator)peeking).hasPeeked = true;
                  }

                  Range peeked = (Range)((PeekableIterator)peeking).peeked;
                  RangeBound currentLower = current.lower;
                  RangeBound peekedUpper = peeked.upper;
                  RangeBound peekedLower = peeked.lower;
                  RangeBound currentUpper = current.upper;
                  // If either range starts after the other ends, they are not connected, so the
                  // inner loop stops and current is emitted unchanged.
                  if (currentLower.compareBound(peekedUpper) > 0 || peekedLower.compareBound(currentUpper) > 0) {
                     break;
                  }

                  int lowerComparison = currentLower.compareBound(peekedLower);
                  int upperComparison = currentUpper.compareBound(peekedUpper);
                  // Connected ranges are allowed only when the one lying inside the other is
                  // empty. Otherwise this throws, with a message that names both ranges.
                  Checks.checkArgument((lowerComparison >= 0 && upperComparison <= 0 ? current : peeked).isEmpty(), "Overlapping ranges not permitted but found %s overlapping %s", current, peeked);
                  Range following = (Range)((PeekableIterator)peeking).next();
                  // If current lies within the consumed range (lower not below it, upper not above
                  // it), current was just checked empty and is replaced by the consumed range.
                  // Otherwise current stays, and the consumed range, already checked empty, is
                  // dropped.
                  current = lowerComparison >= 0 && upperComparison <= 0 ? following : current;
                  RangeBound followingLower = following.lower;
                  RangeBound followingUpper = following.upper;
               }

               builder.add(current);
            }

            ImmutableList built = builder.build();
            // An empty result maps to the shared EMPTY instance, and a single range equal to
            // Range.ALL maps to the shared ALL instance. Any other result is wrapped in a new
            // ImmutableRanges.
            if (built.isEmpty()) {
               peeking = ImmutableRanges.EMPTY;
            } else if (((ArrayFrozenList)built).count == 1 && ((Range)Components.lastOf(built)).equals(Range.ALL)) {
               peeking = ImmutableRanges.ALL;
            } else {
               peeking = new ImmutableRanges(built);
            }

            result = peeking;
            break;
         case 19:
            // Kind 19 finishes a ListBuilder, while the default branch finishes a SetBuilder.
            result = ((ListBuilder)input).build();
            break;
         default:
            result = ((SetBuilder)input).build();
      }

      return result;
   }

   /**
    * Like andThen, each case gives the same default composition, so composed never depends on
    * kind.
    */
   public final Function compose(Function before) {
      Function composed;
      switch (this.kind) {
         case 0:
            composed = Function.super.compose(before);
            break;
         case 1:
            composed = Function.super.compose(before);
            break;
         case 2:
            composed = Function.super.compose(before);
            break;
         case 3:
            composed = Function.super.compose(before);
            break;
         case 4:
            composed = Function.super.compose(before);
            break;
         case 5:
            composed = Function.super.compose(before);
            break;
         case 6:
            composed = Function.super.compose(before);
            break;
         case 7:
            composed = Function.super.compose(before);
            break;
         case 8:
            composed = Function.super.compose(before);
            break;
         case 9:
            composed = Function.super.compose(before);
            break;
         case 10:
            composed = Function.super.compose(before);
            break;
         case 11:
            composed = Function.super.compose(before);
            break;
         case 12:
            composed = Function.super.compose(before);
            break;
         case 13:
            composed = Function.super.compose(before);
            break;
         case 14:
            composed = Function.super.compose(before);
            break;
         case 15:
            composed = Function.super.compose(before);
            break;
         case 16:
            composed = Function.super.compose(before);
            break;
         case 17:
            composed = Function.super.compose(before);
            break;
         case 18:
            composed = Function.super.compose(before);
            break;
         case 19:
            composed = Function.super.compose(before);
            break;
         default:
            composed = Function.super.compose(before);
      }

      return composed;
   }
}

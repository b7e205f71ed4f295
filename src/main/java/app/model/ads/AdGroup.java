/*
 * Describes one group of ads at a time position in microseconds. It holds per-ad states, URIs and
 * durations in parallel arrays, along with a count, the content duration and an ended flag. The
 * constructor ties the states and uris lengths together. nextAdIndex walks the states array, and
 * equals and hashCode use every instance field, comparing arrays by content.
 */
package app.model.ads;

import media.DataSpec;
import app.media.BundleSerializable;

import android.net.Uri;

import com.bumptech.glide.BitmapHelpers;

import java.util.Arrays;

public final class AdGroup implements BundleSerializable {
   public static final DataSpec CREATOR = new DataSpec(20);
   public final long adGroupTimeUs;
   public final int count;
   public final long[] durationsUs;
   public final boolean ended;
   public final long contentDurationUs;
   public final int[] states;
   public final Uri[] uris;

   public AdGroup(long adGroupTimeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentDurationUs, boolean ended) {
      // Only states and uris are checked against each other, and durationsUs is stored without a
      // length check.
      BitmapHelpers.checkArgument(states.length == uris.length);
      this.adGroupTimeUs = adGroupTimeUs;
      this.count = count;
      this.states = states;
      this.uris = uris;
      this.durationsUs = durationsUs;
      this.contentDurationUs = contentDurationUs;
      this.ended = ended;
   }

   // Returns the next index after the given one whose state is 0 or 1, or the first index if ended.
   public final int nextAdIndex(int index) {
      // The search starts one past index. When ended is set, the loop exits at once and index + 1
      // is returned. For example, with states {2, 3, 1} and index 0, it checks 1 (state 3, so it
      // moves on), then 2 (state 1), and returns 2. If no 0 or 1 follows, it returns
      // states.length.
      int next = index + 1;

      while(true) {
         if (next >= this.states.length || this.ended) {
            break;
         }

         int state = this.states[next];
         if (state == 0 || state == 1) {
            break;
         }

         ++next;
      }

      return next;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if (this == o) {
         return true;
      } else if (o != null && AdGroup.class == o.getClass()) {
         AdGroup other = (AdGroup)o;
         if (this.adGroupTimeUs == other.adGroupTimeUs && this.count == other.count && Arrays.equals(this.uris, other.uris) && Arrays.equals(this.states, other.states) && Arrays.equals(this.durationsUs, other.durationsUs) && this.contentDurationUs == other.contentDurationUs && this.ended == other.ended) {
            return result;
         }

         result = false;
         return result;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      long timeUs = this.adGroupTimeUs;
      // Folds the 64-bit time into 32 bits by XOR-ing its high and low halves, the same way
      // Long.hashCode does.
      int timeHash = (int)(timeUs ^ timeUs >>> 32);
      timeUs = this.contentDurationUs;
      // Combines the same fields that equals compares, each step multiplied by 31, so equal groups
      // always produce equal hashes.
      return ((Arrays.hashCode(this.durationsUs) + (Arrays.hashCode(this.states) + (Arrays.hashCode(this.uris) + (this.count * 31 + timeHash) * 31) * 31) * 31) * 31 + (int)(timeUs ^ timeUs >>> 32)) * 31 + (this.ended ? 1 : 0);
   }
}

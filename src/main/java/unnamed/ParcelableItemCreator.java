/*
 * Rebuilds a ParcelableItem from a parcel by reading tagged fields up to the end position given by
 * the header, then copying them onto a new item. newArray supplies typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableItemCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int headerPosition = ParcelUtils.readHeader(parcel);
    String title = null;
    String subtitle = null;
    ArrayList entries = null;
    ArrayList tags = null;
    ParcelableIcon icon = null;
    // Fields absent from the parcel stay null, unknown ids are skipped, and a repeated id
    // overwrites the earlier value.
    while (parcel.dataPosition() < headerPosition)
    {
      int field = parcel.readInt();
      // The char cast keeps the low 16 bits of the field header as the id, so 0x00100003 selects
      // case 3, the entries list.
      switch ((char) field)
      {
      case 0x01:
        title = ParcelUtils.readString(parcel, field);
        break;
      case 0x02:
        subtitle = ParcelUtils.readString(parcel, field);
        break;
      case 0x03:
        entries = ParcelUtils.readTypedList(parcel, field, ParcelableEntry.CREATOR);
        break;
      case 0x04:
        tags = ParcelUtils.readTypedList(parcel, field, ParcelableTag.CREATOR);
        break;
      case 0x05:
        icon = ParcelUtils.readParcelable(parcel, field, ParcelableIcon.CREATOR);
        break;
      default:
        ParcelUtils.skipUnknownField(parcel, field);
      }
    }
    ParcelUtils.finishHeader(parcel, headerPosition);
    ParcelableItem item = new ParcelableItem(0);
    item.title = title;
    item.subtitle = subtitle;
    item.entries = entries;
    item.tags = tags;
    item.icon = icon;
    return item;
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new ParcelableItem[size];
  }
}

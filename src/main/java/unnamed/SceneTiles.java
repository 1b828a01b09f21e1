/*
 * Keeps a capped list of TileImpl entries keyed by name pairs, and updates it from records read
 * off a ByteReader. Several reader methods share one record loop. Each record starts with a type
 * byte. Type 4 is followed by one name, which is validated and passed to Output.messages. Any
 * other type is followed by three names, and the first two of them find, merge, rebind or add an
 * entry. The KeyedNodeList factory overrides make the list build TileImpl nodes and arrays, which
 * the readers cast back to. The static helpers use no list state.
 */
package unnamed;

public class SceneTiles extends KeyedNodeList {

   /**
    * Passed as the second argument of every NameKey the instance readers build;
    * readLocationsStatic uses the given list's owner instead.
    */
   final ToolbarMode owner;
   public static final int DEFAULT_PLANE = 100;
   static final int PLANE_COUNT = 4;
   /**
    * The readers compare countEntries with this only before adding. When 400 entries exist,
    * records for new names are dropped, but names that already have an entry can still be rebound.
    */
   static final int MAX_ENTRIES = 400;

   @Override
   NamedItem[] allocNodes(int count, byte tag) {
      // A negative count makes the array creation throw NegativeArraySizeException. It is caught
      // and passed to ExceptionWrapper.wrap, and the result is thrown with this method's tag
      // string.
      try {
         return new TileImpl[count];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tp.ax(" + ')');
      }
   }

   @Override
   NamedItem createNode(short tag) {
      try {
         // Each call returns a fresh TileImpl; nothing is pooled or reused.
         return new TileImpl();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tp.ac(" + ')');
      }
   }

   /**
    * Reads records until the reader position reaches end. Type 4 carries one name. Any other type
    * carries three names: the first two key an entry, and bit 0 of the type says whether an entry
    * found by the second name may be merged in.
    */
   public void readLocations(ByteReader reader, int end) {
      // The test runs only at the start of each pass, so a record that starts before end is read
      // whole even if its names run past end.
      while(reader.position * 1342780201 < end) {
         // Only the value 4 is special; every other type value is a three-name record whose bit 0
         // is the merge flag.
         int type = reader.readUnsignedByte(683388468);
         if(type == 4) {
            NameKey name = new NameKey(reader.readName(1400431138), this.owner);
            // A type-4 name that fails isValid stops the whole read with IllegalStateException,
            // and records already applied stay applied.
            if(!name.isValid(200346327)) {
               throw new IllegalStateException();
            }

            Output.messages.add(name.getText((byte) -44), false, (byte) 76);
         } else {
            // Only bit 0 is tested, so types 1, 3 and 5 allow merging while 0 and 2 do not.
            boolean mayMerge = (type & 1) != 0;
            NameKey currentName = new NameKey(reader.readName(1400431138), this.owner);
            NameKey previousName = new NameKey(reader.readName(1400431138), this.owner);
            // the third name is read and skipped
            reader.readName(1400431138);
            // The check runs only after all three names are read, so the full record is consumed
            // before the exception. previousName is never validated.
            if(!currentName.isValid(293065130)) {
               throw new IllegalStateException();
            }

            TileImpl entry = (TileImpl)KeyedNodeList.findPrimary(this, currentName, (byte) -117);
            if(mayMerge) {
               TileImpl other = (TileImpl)KeyedNodeList.findPrimary(this, previousName, (byte) -68);
               // This runs when the previous name finds an entry other than the current one. If
               // the current name also has an entry, the previous-name entry is removed; otherwise
               // it is taken over and rebound below. Example: with A keyed by x and B keyed by y,
               // a record x, y with bit 0 set removes B and rebinds A.
               if(null != other && entry != other) {
                  if(null != entry) {
                     KeyedNodeList.removeNode(this, other, (short) -3745);
                  } else {
                     entry = other;
                  }
               }
            }

            // An existing or taken-over entry is rebound even when the list is full; only new
            // entries are held to the cap.
            if(entry != null) {
               KeyedNodeList.rebind(this, entry, currentName, previousName, 474567211);
            } else if(this.countEntries(1014871325) < MAX_ENTRIES) {
               // countEntries is read before addNode, so the first entry added gets ordinal 0 and
               // the last one allowed gets 399.
               int ordinal = this.countEntries(1738129129);
               TileImpl added = (TileImpl)KeyedNodeList.addNode(this, currentName, previousName, -925588415);
               // Int multiplication wraps on overflow. Ordinal 1 gives 1782837845, while ordinal 3
               // gives 5348513535, which wraps to 1053546239.
               added.value = ordinal * 1782837845;
            }
         }
      }

   }

   /**
    * Same record handling as readLocations, capped at 400 entries. flag must be below -1534806636,
    * or the first loop pass throws IllegalStateException. If position is already at end, it
    * returns without checking flag.
    */
   public void readLocationsChecked(ByteReader reader, int end, int flag) {
      try {
         // flag never changes inside the method, so the first flag test on this path already
         // decides whether any later one throws.
         while (reader.position * 1342780201 < end) {
            if (flag >= -1534806636) {
               throw new IllegalStateException();
            }

            int type = reader.readUnsignedByte(1028084033);
            if (type == 4) {
               if (flag >= -1534806636) {
                  throw new IllegalStateException();
               }

               NameKey name = new NameKey(reader.readName(1400431138), this.owner);
               if (!name.isValid(-2145418542)) {
                  if (flag >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  throw new IllegalStateException();
               }

               Output.messages.add(name.getText((byte) -35), false, (byte) 2);
            } else {
               // Without bit 0 the merge block is skipped and the current name alone picks the
               // entry.
               boolean mayMerge = false;
               if ((type & 1) != 0) {
                  if (flag >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  mayMerge = true;
               }

               // The names are read before the current name is validated, as in readLocations, so
               // a failed check still leaves the reader past the record.
               NameKey currentName = new NameKey(reader.readName(1400431138), this.owner);
               NameKey previousName = new NameKey(reader.readName(1400431138), this.owner);
               reader.readName(1400431138);
               if (!currentName.isValid(2104379304)) {
                  throw new IllegalStateException();
               }

               TileImpl entry = (TileImpl)KeyedNodeList.findPrimary(this, currentName, (byte) -82);
               if (mayMerge) {
                  if (flag >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  TileImpl other = (TileImpl)KeyedNodeList.findPrimary(this, previousName, (byte) -63);
                  if (null != other) {
                     if (flag >= -1534806636) {
                        throw new IllegalStateException();
                     }

                     if (entry != other) {
                        if (flag >= -1534806636) {
                           throw new IllegalStateException();
                        }

                        if (null != entry) {
                           if (flag >= -1534806636) {
                              throw new IllegalStateException();
                           }

                           KeyedNodeList.removeNode(this, other, (short) 21064);
                        } else {
                           entry = other;
                        }
                     }
                  }
               }

               if (entry != null) {
                  if (flag >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  KeyedNodeList.rebind(this, entry, currentName, previousName, -153395001);
               } else if (this.countEntries(-1952512331) < MAX_ENTRIES) {
                  if (flag >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  int ordinal = this.countEntries(-1809939662);
                  TileImpl added = (TileImpl)KeyedNodeList.addNode(this, currentName, previousName, -23070571);
                  added.value = ordinal * 1782837845;
               }
            }
         }

      } catch (RuntimeException e) {
         // Every RuntimeException, including the IllegalStateException from a bad flag or an
         // invalid name, is passed to ExceptionWrapper.wrap, and whatever that returns is thrown.
         throw ExceptionWrapper.wrap(e, "tp.ah(" + ')');
      }
   }

   /**
    * headNode, tailNode and newNode each return a new TileImpl, so every node KeyedNodeList takes
    * from these overrides is a TileImpl, which the readers' casts rely on.
    */
   @Override
   NamedItem newNode() {
      return new TileImpl();
   }

   @Override
   NamedItem headNode() {
      return new TileImpl();
   }

   @Override
   NamedItem tailNode() {
      return new TileImpl();
   }

   /**
    * MAX_ENTRIES is the capacity handed to KeyedNodeList; the capped readers add no entries once
    * countEntries reaches it.
    */
   public SceneTiles(ToolbarMode owner) {
      super(MAX_ENTRIES);
      this.owner = owner;
   }

   public static void resetSkyState(SkyState state, int base, int end) {
      if(state == null) {
         state.fill(base, base, base, base);
      } else {
         // These fields are static, so the reset is shared by every SkyState rather than tied to
         // state. It clears the start point to (-1, -1), sets the end to (end, end) and the base
         // to (base, base), and resets scale to 256 with zero offsets.
         SkyState.startX = -1;
         SkyState.startY = -1;
         SkyState.endX = end;
         SkyState.endY = end;
         SkyState.baseX = base;
         SkyState.baseY = base;
         SkyState.scale = 256;
         SkyState.offsetX = 0;
         SkyState.offsetY = 0;
      }

   }

   /**
    * Returns an array of count null slots; unlike allocNodes, a negative count throws
    * NegativeArraySizeException unwrapped.
    */
   @Override
   NamedItem[] allocArray(int count) {
      return new TileImpl[count];
   }

   /**
    * Static form of the record reader, acting on list, capped at 400 entries.
    */
   public static void readLocationsStatic(SceneTiles list, ByteReader reader, int end) {
      if(list == null) {
         list.readLayerDt(reader, end);
      } else {
         // Same record loop as readLocations, but every lookup, removal, add and count goes to
         // list, and every name is built with list.owner.
         while (reader.position * 1342780201 < end) {
            int type = reader.readUnsignedByte(933616824);
            if (type == 4) {
               NameKey name = new NameKey(reader.readName(1400431138), list.owner);
               if (!name.isValid(1074962695)) {
                  throw new IllegalStateException();
               }

               Output.messages.add(name.getText((byte) -115), false, (byte) 80);
            } else {
               boolean mayMerge = (type & 1) != 0;
               NameKey currentName = new NameKey(reader.readName(1400431138), list.owner);
               NameKey previousName = new NameKey(reader.readName(1400431138), list.owner);
               reader.readName(1400431138);
               if (!currentName.isValid(317345218)) {
                  throw new IllegalStateException();
               }

               TileImpl entry = (TileImpl) KeyedNodeList.findPrimary(list, currentName, (byte) -99);
               if (mayMerge) {
                  TileImpl other = (TileImpl) KeyedNodeList.findPrimary(list, previousName, (byte) -49);
                  if (null != other && entry != other) {
                     if (null != entry) {
                        KeyedNodeList.removeNode(list, other, (short) -3919);
                     } else {
                        entry = other;
                     }
                  }
               }

               if (entry != null) {
                  KeyedNodeList.rebind(list, entry, currentName, previousName, -1936680597);
               } else if (list.countEntries(-2055426926) < MAX_ENTRIES) {
                  int ordinal = list.countEntries(1170532701);
                  TileImpl added = (TileImpl) KeyedNodeList.addNode(list, currentName, previousName, -1132710229);
                  added.value = ordinal * 1782837845;
               }
            }
         }
      }
   }

   /**
    * Decides whether the menu option may be used on the target at index. Every rule group that covers
    * the option must accept it. The first refusal returns false, and an option no group covers is
    * allowed. flag must be 1101101845, or most paths throw IllegalStateException.
    */
   static boolean canUseMenuOption(int index, int option, int flag) {
      try {
         // Options from 2000 up are shifted down by 2000, so 2003 is checked as 3 and 3002 as
         // 1002; values below 2000 are used unchanged.
         if(option >= 2000) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            option -= 2000;
         }

         // rules and item both come from client.optionContext for the same index, and rules
         // answers every group check below.
         OptionRules rules = client.optionContext.getRules(index, (byte) -88);
         Item item = (Item) client.optionContext.getRegistry(-10713142).items.get(index);
         // noTarget marks index -1 and isLocal the local index; both go to every rule check below.
         boolean noTarget = index == -1;
         boolean isLocal;
         if(index == client.localIndex * -1898935733) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            isLocal = true;
         } else {
            isLocal = false;
         }

         boolean hidden = false;
         // With no item at index, hidden stays false and the interaction checks are skipped, so
         // only the group rules below apply.
         if(item != null) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            // Any visibility other than NORMAL reaches the rules as hidden.
            if(item.getVisibility(-335622082) != Visibility.NORMAL) {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               hidden = true;
            }

            // The interaction checks apply only to non-local targets; at the local index they are
            // skipped even when an item exists.
            if(!isLocal) {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               InteractionType interaction = item.options.getInteraction(1511961433);
               boolean needsPrimary;
               // needsPrimary is set for 1002, 1003, 1004 and 1013. Example: 1013 on a non-local
               // item whose interaction has primaryAllowed false returns false before any rule
               // group is asked.
               if(option != 1002) {
                  if(flag != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(option != 1003) {
                     if(flag != 1101101845) {
                        throw new IllegalStateException();
                     }

                     if(1004 != option) {
                        if(flag != 1101101845) {
                           throw new IllegalStateException();
                        }

                        if(1013 != option) {
                           needsPrimary = false;
                        } else {
                           if(flag != 1101101845) {
                              throw new IllegalStateException();
                           }

                           needsPrimary = true;
                        }
                     } else {
                        needsPrimary = true;
                     }
                  } else {
                     needsPrimary = true;
                  }
               } else {
                  needsPrimary = true;
               }

               if(needsPrimary) {
                  if(flag != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(!interaction.primaryAllowed) {
                     if(flag != 1101101845) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }
               }

               // OptionFilter.matches picks the options that also need secondaryAllowed; a match
               // with secondaryAllowed false returns false.
               if(OptionFilter.matches(option, 289515469)) {
                  if(flag != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(!interaction.secondaryAllowed) {
                     if(flag != 1101101845) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }
               }
            }
         }

         boolean standard;
         // Standard options are 1, 2, 3 to 6, and 1001. The labelled block lets 3 to 6 break out
         // with standard set, while 7 and above fall through to the 1001 test; 0 and negative
         // options end up false.
         label322: {
            if(option == 1) {
               standard = true;
            } else {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               if(option == 2) {
                  standard = true;
               } else {
                  if(flag != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(option >= 3) {
                     if(flag != 1101101845) {
                        throw new IllegalStateException();
                     }

                     if(option <= 6) {
                        standard = true;
                        break label322;
                     }

                     if(flag != 1101101845) {
                        throw new IllegalStateException();
                     }
                  }

                  if(option == 1001) {
                     if(flag != 1101101845) {
                        throw new IllegalStateException();
                     }

                     standard = true;
                  } else {
                     standard = false;
                  }
               }
            }
         }

         // With a wrong flag, option 1 on a target with no item can still return false here
         // without throwing, because no flag test comes before this point on that path.
         if(standard && !rules.allowsStandardOption(hidden, noTarget, isLocal, (byte) 60)) {
            return false;
         }

         boolean extended;
         // Extended options are 16, 17 and 18 to 22, checked through the static
         // OptionRules.allowsExtendedOption with the same three target flags.
         if(16 != option) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(17 != option) {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               if(option >= 18 && option <= 22) {
                  if(flag != 1101101845) {
                     throw new IllegalStateException();
                  }

                  extended = true;
               } else {
                  extended = false;
               }
            } else {
               extended = true;
            }
         } else {
            extended = true;
         }

         if(extended) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(!OptionRules.allowsExtendedOption(rules, hidden, noTarget, isLocal, (byte) 69)) {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         boolean secondary;
         // Secondary options are 7, 8 and 9 to 13; anything from 14 up or below 7 skips this
         // group.
         if(option != 7) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(8 != option) {
               if(option >= 9) {
                  if(flag != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(option <= 13) {
                     if(flag != 1101101845) {
                        throw new IllegalStateException();
                     }

                     secondary = true;
                  } else {
                     secondary = false;
                  }
               } else {
                  secondary = false;
               }
            } else {
               secondary = true;
            }
         } else {
            secondary = true;
         }

         if(secondary) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(!rules.allowsSecondaryOption(hidden, noTarget, isLocal, -2129791334)) {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         // This group is chosen by OptionChecks.applies rather than by a fixed range, and is
         // checked in addition to any range group the option already passed.
         if(OptionChecks.applies(option, 1097624394)) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(!rules.allowsFlaggedOption(hidden, noTarget, isLocal, -2091948196)) {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         // Options 1002, 1003 and 1004 each have their own rule here. For a non-local item, this
         // comes on top of the primaryAllowed test above.
         if(1002 == option) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(!OptionRules.allowsOption1002(rules, hidden, noTarget, isLocal, -1280277633)) {
               return false;
            }
         }

         if(option == 1004) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(!rules.allowsOption1004(hidden, noTarget, isLocal, 1720436985)) {
               if(flag != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         if(1003 == option) {
            if(flag != 1101101845) {
               throw new IllegalStateException();
            }

            if(!rules.allowsOption1003(hidden, noTarget, isLocal, (byte) 30)) {
               return false;
            }
         }

         // Example: option 14 matches none of the three range groups or the single-option rules,
         // so only OptionChecks.applies can still refuse it.
         return true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tp.lf(" + ')');
      }
   }

   public void readSection(ByteReader reader, int end) {
      // Records follow each other with no length prefix; the type byte alone decides whether one
      // or three names follow.
      while(reader.position * 1342780201 < end) {
         int type = reader.readUnsignedByte(2033699991);
         if(type == 4) {
            NameKey name = new NameKey(reader.readName(1400431138), this.owner);
            if(!name.isValid(-1554190042)) {
               throw new IllegalStateException();
            }

            Output.messages.add(name.getText((byte) -2), false, (byte) 25);
         } else {
            boolean mayMerge = (type & 1) != 0;
            NameKey currentName = new NameKey(reader.readName(1400431138), this.owner);
            NameKey previousName = new NameKey(reader.readName(1400431138), this.owner);
            // This read moves the reader past the third name so the next record starts after it;
            // its value is not used.
            reader.readName(1400431138);
            if(!currentName.isValid(-1787843793)) {
               throw new IllegalStateException();
            }

            TileImpl entry = (TileImpl)KeyedNodeList.findPrimary(this, currentName, (byte) -93);
            if(mayMerge) {
               TileImpl other = (TileImpl)KeyedNodeList.findPrimary(this, previousName, (byte) -75);
               if(null != other && entry != other) {
                  if(null != entry) {
                     KeyedNodeList.removeNode(this, other, (short) -15468);
                  } else {
                     entry = other;
                  }
               }
            }

            if(entry != null) {
               KeyedNodeList.rebind(this, entry, currentName, previousName, -1674857917);
            } else if(this.countEntries(1606398709) < MAX_ENTRIES) {
               int ordinal = this.countEntries(-1623856944);
               TileImpl added = (TileImpl)KeyedNodeList.addNode(this, currentName, previousName, 919539686);
               added.value = ordinal * 1782837845;
            }
         }
      }

   }

   /**
    * Like allocArray, this returns count null TileImpl slots, and a negative count throws
    * unwrapped.
    */
   @Override
   NamedItem[] allocArrayAlt(int count) {
      return new TileImpl[count];
   }

   /**
    * When end <= start, nothing moves. Example: {1, 2, 3, 4} with 0 and 3 becomes {4, 3, 2, 1};
    * with 1 and 2 it becomes {1, 3, 2, 4}. An index outside the array throws, and the exception is
    * rethrown wrapped.
    */
   static void reverseLongs(long[] values, int start, int end, byte flag) {
      try {
         // reverses the range [start, end] in place
         for (; end > start; --end) {
            long saved = values[start];
            values[start] = values[end];
            values[end] = saved;
            // start moves up while end moves down, so they meet in the middle. In an odd-length
            // range such as 0 to 2 in {1, 2, 3}, one swap gives {3, 2, 1} and the middle value
            // stays put.
            ++start;
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tp.bk(" + ')');
      }
   }

   public void readLayer(ByteReader reader, int end) {
      // Same record loop as readLocations; a failing isValid on a type-4 name or a current name
      // stops it with IllegalStateException, and changes already made are kept.
      while(reader.position * 1342780201 < end) {
         int type = reader.readUnsignedByte(1260259988);
         if(type == 4) {
            NameKey name = new NameKey(reader.readName(1400431138), this.owner);
            if(!name.isValid(1633015409)) {
               throw new IllegalStateException();
            }

            Output.messages.add(name.getText((byte) -114), false, (byte) 37);
         } else {
            boolean mayMerge = (type & 1) != 0;
            NameKey currentName = new NameKey(reader.readName(1400431138), this.owner);
            NameKey previousName = new NameKey(reader.readName(1400431138), this.owner);
            reader.readName(1400431138);
            if(!currentName.isValid(-181050722)) {
               throw new IllegalStateException();
            }

            TileImpl entry = (TileImpl)KeyedNodeList.findPrimary(this, currentName, (byte) -112);
            if(mayMerge) {
               TileImpl other = (TileImpl)KeyedNodeList.findPrimary(this, previousName, (byte) -15);
               if(null != other && entry != other) {
                  if(null != entry) {
                     KeyedNodeList.removeNode(this, other, (short) 8970);
                  } else {
                     entry = other;
                  }
               }
            }

            if(entry != null) {
               KeyedNodeList.rebind(this, entry, currentName, previousName, -92800926);
            } else if(this.countEntries(-1180037613) < MAX_ENTRIES) {
               int ordinal = this.countEntries(676403484);
               TileImpl added = (TileImpl)KeyedNodeList.addNode(this, currentName, previousName, 828404522);
               added.value = ordinal * 1782837845;
            }
         }
      }

   }

   public void readLayerDt(ByteReader reader, int end) {
      while(reader.position * 1342780201 < end) {
         // The type byte and the three names of a non-4 record go through the Alt readers, while
         // the type-4 name below still uses readName.
         int type = reader.readUnsignedByteAlt(1260259988);
         if(type == 4) {
            NameKey name = new NameKey(reader.readName(1400431138), this.owner);
            if(!name.isValid(1633015409)) {
               throw new IllegalStateException();
            }

            Output.messages.add(name.getText((byte) -114), false, (byte) 37);
         } else {
            boolean mayMerge = (type & 1) != 0;
            NameKey currentName = new NameKey(reader.readNameAlt(1400431138), this.owner);
            NameKey previousName = new NameKey(reader.readNameAlt(1400431138), this.owner);
            reader.readNameAlt(1400431138);
            if(!currentName.isValid(-181050722)) {
               throw new IllegalStateException();
            }

            TileImpl entry = (TileImpl)KeyedNodeList.findPrimary(this, currentName, (byte) -112);
            if(mayMerge) {
               TileImpl other = (TileImpl)KeyedNodeList.findPrimary(this, previousName, (byte) -15);
               if(null != other && entry != other) {
                  if(null != entry) {
                     KeyedNodeList.removeNode(this, other, (short) 8970);
                  } else {
                     entry = other;
                  }
               }
            }

            if(entry != null) {
               KeyedNodeList.rebind(this, entry, currentName, previousName, -92800926);
            } else if(this.countEntries(-1180037613) < MAX_ENTRIES) {
               int ordinal = this.countEntries(676403484);
               TileImpl added = (TileImpl)KeyedNodeList.addNode(this, currentName, previousName, 828404522);
               added.value = ordinal * 1782837845;
            }
         }
      }

   }
}

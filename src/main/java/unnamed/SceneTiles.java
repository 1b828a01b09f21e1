package unnamed;

/**
 * A keyed list of TileImpl entries, filled from name records read out of a ByteReader.
 */
public class SceneTiles extends KeyedNodeList {

   final ToolbarMode owner;
   public static final int DEFAULT_PLANE = 100;
   static final int PLANE_COUNT = 4;
   static final int MAX_HEIGHT = 400;

   /**
    * Every node factory in this class returns TileImpl. The (TileImpl) casts in the read methods
    * depend on that, so any new override must keep to it.
    */
   @Override
   NamedItem[] allocNodes(int var1, byte var2) {
      try {
         return new TileImpl[var1];
      } catch (RuntimeException var4) {
         // Runtime failures are rethrown through ExceptionWrapper.wrap with a tag naming this
         // method, so the origin stays in the wrapped exception.
         throw ExceptionWrapper.wrap(var4, "tp.ax(" + ')');
      }
   }

   @Override
   NamedItem createNode(short var1) {
      try {
         return new TileImpl();
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrap(var3, "tp.ac(" + ')');
      }
   }

   /**
    * Reads records until the reader position reaches var2. Type 4 carries one name. Any other type
    * carries three names: the first two key an entry, and bit 0 of the type says whether an entry
    * found by the second name may be merged in.
    */
   public void readLocations(ByteReader var1, int var2) {
      while(var1.position * 1342780201 < var2) {
         int var3 = var1.readUnsignedByte(683388468);
         if(var3 == 4) {
            // An invalid name aborts the whole read with IllegalStateException. Records before it
            // have already been applied and stay applied.
            NameKey var6 = new NameKey(var1.readName(1400431138), this.owner);
            if(!var6.isValid(200346327)) {
               throw new IllegalStateException();
            }

            // A type 4 record changes no entries; it only posts the name's text to
            // Output.messages.
            Output.messages.add(var6.getText((byte) -44), false, (byte) 76);
         } else {
            boolean var4 = (var3 & 1) != 0;
            // All three names are read before anything is checked, so the next record starts at
            // the right offset. On a failed check the reader is already past this record.
            NameKey var7 = new NameKey(var1.readName(1400431138), this.owner);
            NameKey var8 = new NameKey(var1.readName(1400431138), this.owner);
            // the third name is read and skipped
            var1.readName(1400431138);
            if(!var7.isValid(293065130)) {
               throw new IllegalStateException();
            }

            TileImpl var5 = (TileImpl)KeyedNodeList.findPrimary(this, var7, (byte) -117);
            if(var4) {
               TileImpl var14 = (TileImpl)KeyedNodeList.findPrimary(this, var8, (byte) -68);
               // If both names already have entries and they differ, the entry found by the second
               // name is dropped, leaving one entry for the pair. If only the second name has an
               // entry, that entry is reused.
               if(null != var14 && var5 != var14) {
                  if(null != var5) {
                     KeyedNodeList.removeNode(this, var14, (short) -3745);
                  } else {
                     var5 = var14;
                  }
               }
            }

            if(var5 != null) {
               // An existing entry is rebound to the two names instead of being replaced; its
               // value field is not touched here.
               KeyedNodeList.rebind(this, var5, var7, var8, 474567211);
            } else if(this.countEntries(1014871325) < 400) {
               // The count is taken before addNode, so value comes from the size the list had
               // without the new entry.
               int var10 = this.countEntries(1738129129);
               TileImpl var13 = (TileImpl)KeyedNodeList.addNode(this, var7, var8, -925588415);
               var13.value = var10 * 1782837845;
            }
         }
      }

   }

   /**
    * Same record handling as readLocations, capped at 400 entries. var3 must be below -1534806636,
    * or the first loop pass throws IllegalStateException. If position is already at var2, it
    * returns without checking var3.
    */
   public void readLocationsChecked(ByteReader var1, int var2, int var3) {
      try {
         while (var1.position * 1342780201 < var2) {
            if (var3 >= -1534806636) {
               throw new IllegalStateException();
            }

            int var4 = var1.readUnsignedByte(1028084033);
            if (var4 == 4) {
               if (var3 >= -1534806636) {
                  throw new IllegalStateException();
               }

               NameKey var7 = new NameKey(var1.readName(1400431138), this.owner);
               if (!var7.isValid(-2145418542)) {
                  if (var3 >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  throw new IllegalStateException();
               }

               Output.messages.add(var7.getText((byte) -35), false, (byte) 2);
            } else {
               boolean var5 = false;
               if ((var4 & 1) != 0) {
                  if (var3 >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  var5 = true;
               }

               NameKey var8 = new NameKey(var1.readName(1400431138), this.owner);
               NameKey var9 = new NameKey(var1.readName(1400431138), this.owner);
               var1.readName(1400431138);
               if (!var8.isValid(2104379304)) {
                  throw new IllegalStateException();
               }

               TileImpl var6 = (TileImpl)KeyedNodeList.findPrimary(this, var8, (byte) -82);
               if (var5) {
                  if (var3 >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  TileImpl var15 = (TileImpl)KeyedNodeList.findPrimary(this, var9, (byte) -63);
                  if (null != var15) {
                     if (var3 >= -1534806636) {
                        throw new IllegalStateException();
                     }

                     if (var6 != var15) {
                        if (var3 >= -1534806636) {
                           throw new IllegalStateException();
                        }

                        if (null != var6) {
                           if (var3 >= -1534806636) {
                              throw new IllegalStateException();
                           }

                           KeyedNodeList.removeNode(this, var15, (short) 21064);
                        } else {
                           var6 = var15;
                        }
                     }
                  }
               }

               if (var6 != null) {
                  if (var3 >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  KeyedNodeList.rebind(this, var6, var8, var9, -153395001);
               } else if (this.countEntries(-1952512331) < 400) {
                  if (var3 >= -1534806636) {
                     throw new IllegalStateException();
                  }

                  int var11 = this.countEntries(-1809939662);
                  TileImpl var14 = (TileImpl)KeyedNodeList.addNode(this, var8, var9, -23070571);
                  var14.value = var11 * 1782837845;
               }
            }
         }

      } catch (RuntimeException var13) {
         throw ExceptionWrapper.wrap(var13, "tp.ah(" + ')');
      }
   }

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
    * 400 is the capacity handed to KeyedNodeList; the capped readers add no entries once
    * countEntries reaches it.
    */
   public SceneTiles(ToolbarMode var1) {
      super(400);
      this.owner = var1;
   }

   public static void resetSkyState(SkyState var0, int var1, int var2) {
      if(var0 == null) {
         var0.fill(var1, var1, var1, var1);
      } else {
         // These fields are static, so the reset is shared by every SkyState rather than tied to
         // var0. It clears the start point to (-1, -1), sets the end to (var2, var2) and the base
         // to (var1, var1), and resets scale to 256 with zero offsets.
         SkyState.startX = -1;
         SkyState.startY = -1;
         SkyState.endX = var2;
         SkyState.endY = var2;
         SkyState.baseX = var1;
         SkyState.baseY = var1;
         SkyState.scale = 256;
         SkyState.offsetX = 0;
         SkyState.offsetY = 0;
      }

   }

   @Override
   NamedItem[] allocArray(int var1) {
      return new TileImpl[var1];
   }

   /**
    * Static form of the record reader, acting on var0, capped at 400 entries.
    */
   public static void readLocationsStatic(SceneTiles var0, ByteReader var1, int var2) {
      if(var0 == null) {
         var0.readLayerDt(var1, var2);
      } else {
         while (var1.position * 1342780201 < var2) {
            int var3 = var1.readUnsignedByte(933616824);
            if (var3 == 4) {
               NameKey var5 = new NameKey(var1.readName(1400431138), var0.owner);
               if (!var5.isValid(1074962695)) {
                  throw new IllegalStateException();
               }

               Output.messages.add(var5.getText((byte) -115), false, (byte) 80);
            } else {
               boolean var3b = (var3 & 1) != 0;
               NameKey var6 = new NameKey(var1.readName(1400431138), var0.owner);
               NameKey var7 = new NameKey(var1.readName(1400431138), var0.owner);
               var1.readName(1400431138);
               if (!var6.isValid(317345218)) {
                  throw new IllegalStateException();
               }

               TileImpl var4 = (TileImpl) KeyedNodeList.findPrimary(var0, var6, (byte) -99);
               if (var3b) {
                  TileImpl var10 = (TileImpl) KeyedNodeList.findPrimary(var0, var7, (byte) -49);
                  if (null != var10 && var4 != var10) {
                     if (null != var4) {
                        KeyedNodeList.removeNode(var0, var10, (short) -3919);
                     } else {
                        var4 = var10;
                     }
                  }
               }

               if (var4 != null) {
                  KeyedNodeList.rebind(var0, var4, var6, var7, -1936680597);
               } else if (var0.countEntries(-2055426926) < 400) {
                  int var9 = var0.countEntries(1170532701);
                  TileImpl var11 = (TileImpl) KeyedNodeList.addNode(var0, var6, var7, -1132710229);
                  var11.value = var9 * 1782837845;
               }
            }
         }
      }
   }

   /**
    * Decides whether menu option var1 may be used on index var0. Every rule group that covers the
    * option must accept it. The first refusal returns false, and an option no group covers is
    * allowed. var2 must be 1101101845, or most paths throw IllegalStateException.
    */
   static boolean canUseMenuOption(int var0, int var1, int var2) {
      try {
         if(var1 >= 2000) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            // Values of 2000 and up fold back onto the base option before any rule runs. So 2001
            // is checked as 1 and 3002 as 1002.
            var1 -= 2000;
         }

         OptionRules var3 = client.optionContext.getRules(var0, (byte) -88);
         Item var4 = (Item) client.optionContext.getRegistry(-10713142).items.get(var0);
         // var5 marks index -1 and var6 the local index; both go to every rule check below.
         boolean var5 = var0 == -1;
         boolean var6;
         if(var0 == client.localIndex * -1898935733) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            var6 = true;
         } else {
            var6 = false;
         }

         boolean var8 = false;
         // With no registry item, the visibility and interaction checks are skipped and only the
         // option rules apply.
         if(var4 != null) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            // Any visibility other than NORMAL reaches the rules as var8.
            if(var4.getVisibility(-335622082) != Visibility.NORMAL) {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               var8 = true;
            }

            // Interaction limits apply only when the index is not the local one.
            if(!var6) {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               InteractionType var12 = var4.options.getInteraction(1511961433);
               boolean var9;
               if(var1 != 1002) {
                  if(var2 != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(var1 != 1003) {
                     if(var2 != 1101101845) {
                        throw new IllegalStateException();
                     }

                     if(1004 != var1) {
                        if(var2 != 1101101845) {
                           throw new IllegalStateException();
                        }

                        if(1013 != var1) {
                           var9 = false;
                        } else {
                           if(var2 != 1101101845) {
                              throw new IllegalStateException();
                           }

                           var9 = true;
                        }
                     } else {
                        var9 = true;
                     }
                  } else {
                     var9 = true;
                  }
               } else {
                  var9 = true;
               }

               // Options 1002, 1003, 1004 and 1013 need primaryAllowed. Options matched by
               // OptionFilter need secondaryAllowed. An option may face both checks.
               if(var9) {
                  if(var2 != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(!var12.primaryAllowed) {
                     if(var2 != 1101101845) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }
               }

               if(OptionFilter.matches(var1, 289515469)) {
                  if(var2 != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(!var12.secondaryAllowed) {
                     if(var2 != 1101101845) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }
               }
            }
         }

         // Options 1, 2, 3 to 6 inclusive and 1001 go to allowsStandardOption.
         boolean var10;
         label322: {
            if(var1 == 1) {
               var10 = true;
            } else {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               if(var1 == 2) {
                  var10 = true;
               } else {
                  if(var2 != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(var1 >= 3) {
                     if(var2 != 1101101845) {
                        throw new IllegalStateException();
                     }

                     if(var1 <= 6) {
                        var10 = true;
                        break label322;
                     }

                     if(var2 != 1101101845) {
                        throw new IllegalStateException();
                     }
                  }

                  if(var1 == 1001) {
                     if(var2 != 1101101845) {
                        throw new IllegalStateException();
                     }

                     var10 = true;
                  } else {
                     var10 = false;
                  }
               }
            }
         }

         if(var10 && !var3.allowsStandardOption(var8, var5, var6, (byte) 60)) {
            return false;
         }

         // Options 16 to 22 inclusive go to allowsExtendedOption.
         boolean var13;
         if(16 != var1) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(17 != var1) {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               if(var1 >= 18 && var1 <= 22) {
                  if(var2 != 1101101845) {
                     throw new IllegalStateException();
                  }

                  var13 = true;
               } else {
                  var13 = false;
               }
            } else {
               var13 = true;
            }
         } else {
            var13 = true;
         }

         if(var13) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(!OptionRules.allowsExtendedOption(var3, var8, var5, var6, (byte) 69)) {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         // Options 7 to 13 inclusive go to allowsSecondaryOption.
         boolean var14;
         if(var1 != 7) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(8 != var1) {
               if(var1 >= 9) {
                  if(var2 != 1101101845) {
                     throw new IllegalStateException();
                  }

                  if(var1 <= 13) {
                     if(var2 != 1101101845) {
                        throw new IllegalStateException();
                     }

                     var14 = true;
                  } else {
                     var14 = false;
                  }
               } else {
                  var14 = false;
               }
            } else {
               var14 = true;
            }
         } else {
            var14 = true;
         }

         if(var14) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(!var3.allowsSecondaryOption(var8, var5, var6, -2129791334)) {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         // OptionChecks.applies may overlap the ranges above. An option covered by both must pass
         // both.
         if(OptionChecks.applies(var1, 1097624394)) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(!var3.allowsFlaggedOption(var8, var5, var6, -2091948196)) {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         // 1002, 1003 and 1004 each have their own rule on top of any earlier check.
         if(1002 == var1) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(!OptionRules.allowsOption1002(var3, var8, var5, var6, -1280277633)) {
               return false;
            }
         }

         if(var1 == 1004) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(!var3.allowsOption1004(var8, var5, var6, 1720436985)) {
               if(var2 != 1101101845) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         if(1003 == var1) {
            if(var2 != 1101101845) {
               throw new IllegalStateException();
            }

            if(!var3.allowsOption1003(var8, var5, var6, (byte) 30)) {
               return false;
            }
         }

         return true;
      } catch (RuntimeException var11) {
         throw ExceptionWrapper.wrap(var11, "tp.lf(" + ')');
      }
   }

   /**
    * Same record handling and merge rules as readLocations, capped at 400 entries.
    */
   public void readSection(ByteReader var1, int var2) {
      while(var1.position * 1342780201 < var2) {
         int var3 = var1.readUnsignedByte(2033699991);
         if(var3 == 4) {
            NameKey var6 = new NameKey(var1.readName(1400431138), this.owner);
            if(!var6.isValid(-1554190042)) {
               throw new IllegalStateException();
            }

            Output.messages.add(var6.getText((byte) -2), false, (byte) 25);
         } else {
            boolean var4 = (var3 & 1) != 0;
            NameKey var7 = new NameKey(var1.readName(1400431138), this.owner);
            NameKey var8 = new NameKey(var1.readName(1400431138), this.owner);
            var1.readName(1400431138);
            if(!var7.isValid(-1787843793)) {
               throw new IllegalStateException();
            }

            TileImpl var5 = (TileImpl)KeyedNodeList.findPrimary(this, var7, (byte) -93);
            if(var4) {
               TileImpl var14 = (TileImpl)KeyedNodeList.findPrimary(this, var8, (byte) -75);
               if(null != var14 && var5 != var14) {
                  if(null != var5) {
                     KeyedNodeList.removeNode(this, var14, (short) -15468);
                  } else {
                     var5 = var14;
                  }
               }
            }

            if(var5 != null) {
               KeyedNodeList.rebind(this, var5, var7, var8, -1674857917);
            } else if(this.countEntries(1606398709) < 400) {
               int var10 = this.countEntries(-1623856944);
               TileImpl var13 = (TileImpl)KeyedNodeList.addNode(this, var7, var8, 919539686);
               var13.value = var10 * 1782837845;
            }
         }
      }

   }

   @Override
   NamedItem[] allocArrayAlt(int var1) {
      return new TileImpl[var1];
   }

   /**
    * When var2 <= var1, nothing moves. Example: {1, 2, 3, 4} with 0 and 3 becomes {4, 3, 2, 1};
    * with 1 and 2 it becomes {1, 3, 2, 4}. An index outside the array throws, and the exception is
    * rethrown wrapped.
    */
   static void reverseLongs(long[] var0, int var1, int var2, byte var3) {
      try {
         // reverses the range [var1, var2] in place
         for (; var2 > var1; --var2) {
            long var5 = var0[var1];
            var0[var1] = var0[var2];
            var0[var2] = var5;
            ++var1;
         }

      } catch (RuntimeException var8) {
         throw ExceptionWrapper.wrap(var8, "tp.bk(" + ')');
      }
   }

   /**
    * Same record layout and merge rules as readLocations.
    */
   public void readLayer(ByteReader var1, int var2) {
      while(var1.position * 1342780201 < var2) {
         int var3 = var1.readUnsignedByte(1260259988);
         if(var3 == 4) {
            NameKey var6 = new NameKey(var1.readName(1400431138), this.owner);
            if(!var6.isValid(1633015409)) {
               throw new IllegalStateException();
            }

            Output.messages.add(var6.getText((byte) -114), false, (byte) 37);
         } else {
            boolean var4 = (var3 & 1) != 0;
            NameKey var7 = new NameKey(var1.readName(1400431138), this.owner);
            NameKey var8 = new NameKey(var1.readName(1400431138), this.owner);
            var1.readName(1400431138);
            if(!var7.isValid(-181050722)) {
               throw new IllegalStateException();
            }

            TileImpl var5 = (TileImpl)KeyedNodeList.findPrimary(this, var7, (byte) -112);
            if(var4) {
               TileImpl var14 = (TileImpl)KeyedNodeList.findPrimary(this, var8, (byte) -15);
               if(null != var14 && var5 != var14) {
                  if(null != var5) {
                     KeyedNodeList.removeNode(this, var14, (short) 8970);
                  } else {
                     var5 = var14;
                  }
               }
            }

            if(var5 != null) {
               KeyedNodeList.rebind(this, var5, var7, var8, -92800926);
            } else if(this.countEntries(-1180037613) < 400) {
               int var10 = this.countEntries(676403484);
               TileImpl var13 = (TileImpl)KeyedNodeList.addNode(this, var7, var8, 828404522);
               var13.value = var10 * 1782837845;
            }
         }
      }

   }

   /**
    * Same as readLayer, except that the type byte and the three names of a pair record are read
    * with the Alt readers. The name in a type 4 record still uses readName.
    */
   public void readLayerDt(ByteReader var1, int var2) {
      while(var1.position * 1342780201 < var2) {
         int var3 = var1.readUnsignedByteAlt(1260259988);
         if(var3 == 4) {
            NameKey var6 = new NameKey(var1.readName(1400431138), this.owner);
            if(!var6.isValid(1633015409)) {
               throw new IllegalStateException();
            }

            Output.messages.add(var6.getText((byte) -114), false, (byte) 37);
         } else {
            boolean var4 = (var3 & 1) != 0;
            NameKey var7 = new NameKey(var1.readNameAlt(1400431138), this.owner);
            NameKey var8 = new NameKey(var1.readNameAlt(1400431138), this.owner);
            var1.readNameAlt(1400431138);
            if(!var7.isValid(-181050722)) {
               throw new IllegalStateException();
            }

            TileImpl var5 = (TileImpl)KeyedNodeList.findPrimary(this, var7, (byte) -112);
            if(var4) {
               TileImpl var14 = (TileImpl)KeyedNodeList.findPrimary(this, var8, (byte) -15);
               if(null != var14 && var5 != var14) {
                  if(null != var5) {
                     KeyedNodeList.removeNode(this, var14, (short) 8970);
                  } else {
                     var5 = var14;
                  }
               }
            }

            if(var5 != null) {
               KeyedNodeList.rebind(this, var5, var7, var8, -92800926);
            } else if(this.countEntries(-1180037613) < 400) {
               int var10 = this.countEntries(676403484);
               TileImpl var13 = (TileImpl)KeyedNodeList.addNode(this, var7, var8, 828404522);
               var13.value = var10 * 1782837845;
            }
         }
      }

   }
}

// Stand-in for the runtime's document helper of a frame; it offers none of its services here.
package com.progamma.doc;

public class IDDocHelper
{
}

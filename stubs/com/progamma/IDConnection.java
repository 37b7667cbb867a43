// Stand-in for the runtime's database connection; this application opens none.
package com.progamma;

public class IDConnection
{
}

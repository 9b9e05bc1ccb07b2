/*
 * Menu level for the startup screen whose arrow navigation comes from per-item target tables, not
 * from a fixed layout. At construction it reads, for every entry of StartupLogicXlet.items, the
 * target index for up, down, left and right. Each arrow key then moves focus to the stored target
 * of the current index. Selection and the starting index are delegated to the logic object.
 */
package unnamed;

import title.StartupLogicXlet;

public class StartupMenu extends NavItem
{
    protected StartupLogicXlet logic;
    private int[] upTargets;
    private int[] downTargets;
    private int[] leftTargets;
    private int[] rightTargets;


        public StartupMenu( StartupLogicXlet logic, ButtonMenu host )
        {
                super( host );
                this.logic = logic;
                loadTargets();
        }


        public void onUp()
        {
                // Example: if item 2 has an up target of 0, pressing up at index 2 moves focus to
                // 0.
                setIndex( upTargets[ getIndex() ] );
        }


        public void onDown()
        {
                setIndex( downTargets[ getIndex() ] );
        }


        public void onLeft()
        {
                setIndex( leftTargets[ getIndex() ] );
        }


        public void onRight()
        {
                setIndex( rightTargets[ getIndex() ] );
        }


        public void onItemSelected( int index )
        {
                logic.showItem( index );
        }


        public void resetIndex()
        {
                setIndex( logic.findStartupIndex() );
        }


        /**
         * Target slots 0 to 3 are up, down, left and right. The tables are sized once here, so the
         * current index must stay below the items length read at construction.
         */
        private void loadTargets()
        {
                int len = StartupLogicXlet.items.length;
                upTargets = new int[ len ];
                downTargets = new int[ len ];
                leftTargets = new int[ len ];
                rightTargets = new int[ len ];

                for( int i = 0; i < len; i++ )
                {
                        upTargets[ i ] = StartupLogicXlet.items[ i ].getTarget( 0 );
                        downTargets[ i ] = StartupLogicXlet.items[ i ].getTarget( 1 );
                        leftTargets[ i ] = StartupLogicXlet.items[ i ].getTarget( 2 );
                        rightTargets[ i ] = StartupLogicXlet.items[ i ].getTarget( 3 );
                }
        }
}

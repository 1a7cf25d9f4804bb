package com.mc.ui.framework.controllers;

import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataObject;
import com.mc.obmodel.DataTransaction;

import java.util.HashSet;
import java.util.Set;

/**
 * This helper class provides helper methods to manipulate database data.
 */

public class DataObjectHelper {

    /**
     * For the provided array of before and after transaction objects, return all the updated data objects. The updated
     * data object records are found by searching for all beforeObjects IDs and all where the same ID's are found in the
     * afterObjects.
     * 
     * @param transactions the transactions to process;
     * @param dataAccess the DataAccess for retrieving objects;
     * @return Get updated objects from a set of transactions;
     */
    public static Set<DataObject<?>> getUpdatedObjects(DataTransaction[] transactions, DataAccess dataAccess) {
        if (transactions == null) {
            throw new IllegalArgumentException("No transaction object specified");
        }
        if (dataAccess == null) {
            throw new IllegalArgumentException("No data access object specified");
        }
        // Sizes assume about three objects per transaction; a larger result simply grows the set.
        Set<DataObject<?>> updatedObjects = new HashSet<DataObject<?>>(3 * transactions.length + 1);
        // IDs accumulate across all transactions, so an ID seen before in one transaction and
        // after in a later one also counts as updated.
        Set<Integer> beforeObjectIds = new HashSet<Integer>(transactions.length + 1);
        // Example: before objects {1, 2} and after objects {2, 3} give updated {2}, added {3},
        // removed {1} and modified {1, 2, 3}.
        for (DataTransaction dataTransaction : transactions) {
            if (dataTransaction != null) {
                DataObject<?>[] beforeObjects = dataTransaction.getBeforeObjects();
                for (int i = 0; i < beforeObjects.length; i++) {
                    if (beforeObjects[i] != null) {
                        beforeObjectIds.add(beforeObjects[i].getObjectID());
                    }
                }
                DataObject<?>[] afterObjects = dataTransaction.getAfterObjects();
                for (int i = 0; i < afterObjects.length; i++) {
                    if (afterObjects[i] != null && beforeObjectIds.contains(afterObjects[i].getObjectID())) {
                        // Adds what dataAccess currently holds for that class and ID, not the
                        // after snapshot.
                        updatedObjects.add(dataAccess.findObject(afterObjects[i].getClass(),
                                                                 afterObjects[i].getObjectID()));
                    }
                }
            }
        }
        return updatedObjects;
    }

    /**
     * For the provided transactions, return all added objects. An added object is defined as the object IDs which does
     * not exist in the beforeObjects, but exists in afterObjects.
     * 
     * @param transactions the transactions to process;
     * @param dataAccess the DataAccess for retrieving objects;
     * @return objects which were added during transactions;
     */
    public static Set<DataObject<?>> getAddedObjects(DataTransaction[] transactions, DataAccess dataAccess) {
        if (transactions == null) {
            throw new IllegalArgumentException("No transaction object specified");
        }
        if (dataAccess == null) {
            throw new IllegalArgumentException("No data access object specified");
        }
        Set<DataObject<?>> addedObjects = new HashSet<DataObject<?>>(3 * transactions.length + 1);
        Set<Integer> beforeObjectIds = new HashSet<Integer>(transactions.length + 1);
        for (DataTransaction dataTransaction : transactions) {
            if (dataTransaction != null) {
                DataObject<?>[] beforeObjects = dataTransaction.getBeforeObjects();
                for (int i = 0; i < beforeObjects.length; i++) {
                    if (beforeObjects[i] != null) {
                        beforeObjectIds.add(beforeObjects[i].getObjectID());
                    }
                }
                DataObject<?>[] afterObjects = dataTransaction.getAfterObjects();
                for (int i = 0; i < afterObjects.length; i++) {
                    // Because before IDs accumulate, an after ID that appeared before in any
                    // earlier transaction is not reported as added.
                    if (afterObjects[i] != null && !beforeObjectIds.contains(afterObjects[i].getObjectID())) {
                        addedObjects.add(dataAccess.findObject(afterObjects[i].getClass(),
                                                               afterObjects[i].getObjectID()));
                    }
                }
            }
        }
        return addedObjects;
    }

    /**
     * For the provided transactions, return all removed objects. An removed object is defined as the object IDs which
     * exists in the beforeObjects, but does not exist in afterObjects.
     * 
     * @param transactions the transactions to process;
     * @return objects which were removed during transactions;
     */
    public static Set<DataObject<?>> getRemovedObjects(DataTransaction[] transactions) {
        if (transactions == null) {
            throw new IllegalArgumentException("No transaction object specified");
        }
        Set<DataObject<?>> removedObjects = new HashSet<DataObject<?>>(3 * transactions.length + 1);
        // After IDs accumulate across transactions, mirroring the other methods.
        Set<Integer> afterObjectIds = new HashSet<Integer>(transactions.length + 1);
        for (DataTransaction dataTransaction : transactions) {
            if (dataTransaction != null) {
                DataObject<?>[] afterObjects = dataTransaction.getAfterObjects();
                for (int i = 0; i < afterObjects.length; i++) {
                    if (afterObjects[i] != null) {
                        afterObjectIds.add(afterObjects[i].getObjectID());
                    }
                }
                DataObject<?>[] beforeObjects = dataTransaction.getBeforeObjects();
                for (int i = 0; i < beforeObjects.length; i++) {
                    if (beforeObjects[i] != null && !afterObjectIds.contains(beforeObjects[i].getObjectID())) {
                        // Removed objects are the before snapshots themselves, with no lookup,
                        // which is why this method takes no DataAccess.
                        removedObjects.add(beforeObjects[i]);
                    }
                }
            }
        }
        return removedObjects;
    }

    /**
     * For the provided transactions, return all modified objects: all objects in the beforeObjects, plus the
     * afterObjects whose IDs are not among the beforeObjects.
     * 
     * @param transactions the transactions to process;
     * @param dataAccess the DataAccess for retrieving objects;
     * @return objects which were modified during transactions;
     */
    public static Set<DataObject<?>> getModifiedObjects(DataTransaction[] transactions, DataAccess dataAccess) {
        if (transactions == null) {
            throw new IllegalArgumentException("No transaction object specified");
        }
        if (dataAccess == null) {
            throw new IllegalArgumentException("No data access object specified");
        }
        Set<DataObject<?>> modifiedObjects = new HashSet<DataObject<?>>(3 * transactions.length + 1);
        Set<Integer> beforeObjectIds = new HashSet<Integer>(transactions.length + 1);
        for (DataTransaction dataTransaction : transactions) {
            if (dataTransaction != null) {
                DataObject<?>[] beforeObjects = dataTransaction.getBeforeObjects();
                for (int i = 0; i < beforeObjects.length; i++) {
                    if (beforeObjects[i] != null) {
                        DataObject<?> modifiedObject = dataAccess.findObject(beforeObjects[i].getClass(),
                                                                             beforeObjects[i].getObjectID());
                        // Falls back to the before snapshot when the lookup finds nothing, so such
                        // objects still appear in the result.
                        modifiedObjects.add(modifiedObject != null ? modifiedObject : beforeObjects[i]);
                        // Recording the ID keeps an after object with the same ID from being added
                        // a second time below.
                        beforeObjectIds.add(beforeObjects[i].getObjectID());
                    }
                }
                DataObject<?>[] afterObjects = dataTransaction.getAfterObjects();
                for (int i = 0; i < afterObjects.length; i++) {
                    if (afterObjects[i] != null && !beforeObjectIds.contains(afterObjects[i].getObjectID())) {
                        modifiedObjects.add(dataAccess.findObject(afterObjects[i].getClass(),
                                                                  afterObjects[i].getObjectID()));
                    }
                }
            }
        }
        return modifiedObjects;
    }
}
